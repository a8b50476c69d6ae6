/*
 * Holds the fields for one game entry: item and unit codes, start time, game and item names and an
 * int state, each read and written only through its getter and setter. The strings stay null until
 * set, while state starts at zero.
 */
package jp.miveza.hamiand1.olympic.tab_live.data;

public class BroadcastGameItem {

    private String gameItemCode;
    private String startTime;
    private String gameName;
    private String gameItemName;
    private int state;
    private String gameUnitCode;

    public String getGameItemCode() {
        return gameItemCode;
    }

    public void setGameItemCode(String gameItemCode) {
        this.gameItemCode = gameItemCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameItemName() {
        return gameItemName;
    }

    public void setGameItemName(String gameItemName) {
        this.gameItemName = gameItemName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGameUnitCode() {
        return gameUnitCode;
    }

    public void setGameUnitCode(String gameUnitCode) {
        this.gameUnitCode = gameUnitCode;
    }
}
