/*
 * Groups EPG programs into per-network lineups for display. The success constructor first creates
 * one empty list per network ID, then wraps each program in a LineupProgram that carries its
 * reservation flag and the marker map, and appends it to its network's list. The error constructor
 * passes the status and error to the parent and leaves both networks and lineups null.
 */
package jp.co.calsazo.tver.basis.data.api.v4.lineup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Network;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.lineup.LineupProgram;

import org.json.JSONException;

/**
 * ラインアップデータ取得レスポンス
 */
public class V4LineupDataGetResponse extends DataResponse {

    // ネットワークのリスト
    private List<Network> networks;
    // ラインアップ（ネットワークIDがKEY、番組情報のリストがVALUE）
    private Map<String, List<LineupProgram>> lineups;

    /**
     * コンストラクタ
     * @param networks ネットワークのリスト
     * @param programs 番組のリスト
     * @param onAirAlertProgramIds 登録された予約番組IDのリスト
     * @param markerMap マーカーマップ
     * @throws JSONException JSONのパースエラー
     */
    protected V4LineupDataGetResponse(List<Network> networks, List<Program> programs, List<String> onAirAlertProgramIds, Map<String, Integer> markerMap) throws JSONException {
        super();
        this.networks = networks;
        // Seeding the map with every network first means each network appears in getLineups even
        // with no programs; a network with none maps to an empty list.
        lineups = new HashMap<>();
        for (Network network: networks) {
            List<LineupProgram> lineup = new ArrayList<>();
            lineups.put(network.getNetworkId(), lineup);
        }

        // 予約フラグとマーカーのセット
        for (Program program: programs) {
            // 予約フラグ
            boolean hasOnAirAlert = onAirAlertProgramIds.contains(program.getProgramId());
            // Each program is looked up in the alert ID list with contains, a scan of that list,
            // so the work grows with programs times reserved IDs; the same marker map is handed to
            // every LineupProgram.
            LineupProgram lineupProgram = new LineupProgram(program.getJson(), hasOnAirAlert, markerMap);
            List<LineupProgram> lineup = lineups.get(program.getNetworkId());
            // Programs for a network not in the given list are dropped rather than adding a key:
            // with networks A and B, a program for network C appears in no lineup.
            if (lineup != null) {
                lineup.add(lineupProgram);
            }
        }
    }

    /**
     * エラー時のコンストラクタ
     * @param httpStatus HTTPステータスコード
     * @param error エラー
     */
    public V4LineupDataGetResponse(int httpStatus, DataError error) {
        super(httpStatus, error);
    }

    public List<Network> getNetworks() {
        return networks;
    }

    public Map<String, List<LineupProgram>> getLineups() {
        return lineups;
    }

}
