/*
 * Reads broadcast areas and station networks from the lineup database and stores the user's chosen
 * networks in the my_networks table. Each method runs one query or one batch through the inherited
 * helper and maps the rows with the model parsers. Queries that take a variable-length id list
 * first place a placeholder list into a SQL template with String.format, then bind the ids as
 * arguments. Writes to my_networks come in two forms: a partial add/remove driven by each
 * network's checked flag, and a full rewrite of flags and order from one ordered list.
 */
package jp.co.calsazo.tver.basis.sqlite.lineup;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.Area;
import jp.co.calsazo.tver.basis.model.Network;
import jp.co.calsazo.tver.basis.sqlite.DbManager;

public class LineupDbManager extends DbManager {

    private static final String TAG = LineupDbManager.class.getSimpleName();

    // -------------------------------------------
    // constructors
    // -------------------------------------------
    public LineupDbManager(final Context context) {
        super(context);
    }

    // -------------------------------------------
    // public methods
    // -------------------------------------------
    public Area getBSArea() {
        final List<Map<String, String>> areas =
                helper.rawQuery(SQLStatement.SELECT_BS_AREA);

        // Zero matching rows and more than one matching row both give null rather than an
        // arbitrary row.
        if (areas.size() != 1) {
            return null;
        }

        return new Area(areas.get(0));
    }

    public Area getAreaByAreaCode(final String areaCode) {
        // A null code returns null without touching the database; getDttvNetworks relies on this
        // to return an empty list.
        if (areaCode == null) return null;
        final String[] selectionArgs = {areaCode};

        final List<Map<String, String>> areas = helper.rawQuery(
                SQLStatement.SELECT_AREA_BY_AREA_CODE,
                selectionArgs);

        if (areas.size() != 1) {
            return null;
        }

        return new Area(areas.get(0));
    }

    public List<Area> getNarrowAreas() {
        final List<Map<String, String>> rowSet =
                helper.rawQuery(SQLStatement.SELECT_LOCAL_AREAS);
        return Area.parseRecords(rowSet);
    }

    public List<Network> getDttvNetworks(final String areaCode) {
        final Area area = getAreaByAreaCode(areaCode);
        // An unknown or null area code gives an empty list, not null.
        if (area == null) return new ArrayList<>();

        final List<String> networkIds = area.getNetworks();
        // The template gets one placeholder per network id, and the ids are then bound in the same
        // order.
        final String inClause = makePlaceholders(networkIds.size());
        final String[] selectionArgs = networkIds.toArray(new String[networkIds.size()]);

        final String query =
                String.format(Locale.US, SQLStatement.SELECT_DTTV_MY_NETWORKS, inClause);
        final List<Map<String, String>> rowSet =
                helper.rawQuery(query, selectionArgs);
        return Network.parseRecords(rowSet);
    }

    public List<Network> getBSNetworks() {
        final List<Map<String, String>> rowSet =
                helper.rawQuery(SQLStatement.SELECT_BS_MY_NETWORKS);
        return Network.parseRecords(rowSet);
    }

    public boolean partialUpdateMyNetworks(final List<Network> myNetworks) {
        final List<String> addList = new ArrayList<>();
        final List<String> removeList = new ArrayList<>();

        // Example: [A checked, B unchecked, C checked] gives addList [A, C] and removeList [B].
        for(final Network network : myNetworks) {
            if (network.isChecked()) {
                addList.add(network.getNetworkId());
            } else {
                removeList.add(network.getNetworkId());
            }
        }

        // Adds run before removes, and the && skips the removal when the add batch reports
        // failure.
        return addMyNetworks(addList) && removeMyNetworks(removeList);
    }

    /**
     * Each id becomes its own one-argument statement so the batch runs in one transaction call.
     * The SQL only changes existing my_networks rows that are still unchecked, so already-checked
     * ids keep their display order and ids with no row are not inserted.
     */
    private boolean addMyNetworks(final List<String> checkedNetworkIds) {
        final List<String[]> statements = new ArrayList<>();
        for(final String id : checkedNetworkIds) {
            statements.add(new String[] {id});
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.ADD_CHECKED_NETWORK,
                statements);
    }

    private boolean removeMyNetworks(final List<String> uncheckedNetworkIds) {
        final String query = String.format(
                Locale.US,
                SQLStatement.REMOVE_UNCHECKED_NETWORKS,
                makePlaceholders(uncheckedNetworkIds.size())
        );

        final String[] selectionArgs = new String[uncheckedNetworkIds.size()];
        for(int i=0; i<uncheckedNetworkIds.size();i++) {
            selectionArgs[i] = uncheckedNetworkIds.get(i);
        }

        return helper.execute(query, selectionArgs);
    }

    /**
     * Writes each network's checked flag and a 1-based display order taken from its list position,
     * matched by network id. Example: [X checked, Y unchecked] gives ("1", "1", X) and ("0", "2",
     * Y).
     */
    private boolean sortMyNetworks(final List<Network> myNetworks) {
        final List<String[]> statements = new ArrayList<>();
        for(int i=0; i<myNetworks.size(); i++) {
            final Network network = myNetworks.get(i);
            final String isChecked = network.isChecked() ? "1" : "0";
            statements.add(new String[] {
                    isChecked,
                    Integer.toString(i + 1),
                    network.getNetworkId()
            });
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.UPDATE_MY_NETWORK,
                statements);
    }

    /**
     * Unchecks every checked row whose id is absent from the list and sets its order to zero, so
     * networks that were not passed in leave the user's selection.
     */
    private boolean updateUncheckedMynetworks(final List<Network> list) {
        final String query = String.format(
                Locale.US,
                SQLStatement.UPDATE_UNCHECKED_NETWORKS,
                makePlaceholders(list.size())
        );
        final String[] selectionArgs = new String[list.size()];
        for(int i=0; i<list.size(); i++) {
            selectionArgs[i] = list.get(i).getNetworkId();
        }

        return helper.execute(query, selectionArgs);
    }

    public boolean updateMyNetworks(final List<Network> myNetworks) {
        // The list is taken as the complete ordered lineup: the rows are rewritten first, then
        // leftover rows are cleared. The second step is skipped if the first fails.
        return sortMyNetworks(myNetworks) && updateUncheckedMynetworks(myNetworks);
    }

    /**
     * Returns only checked networks, in their stored display order.
     */
    public List<Network> getMyNetworks() {
        final List<Map<String, String>> rowSet =
                helper.rawQuery(SQLStatement.SELECT_MY_NETWORKS);
        return Network.parseRecords(rowSet);
    }

    public List<String> getMyNetworkIdList() {
        return helper.noKeyQuery(SQLStatement.SELECT_CHECKED_NETWORK_ID_LIST);
    }

}
