/*
 * Gives each table manager an application context and its own DbHelper, built on one database file
 * and one migration list. schema() assembles that list: each entry holds the SQL statements of one
 * version step, in the order they run, and makePlaceholders helps subclasses write IN clauses with
 * bound arguments.
 */
package jp.co.calsazo.tver.basis.sqlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the table managers. Each manager opens the local database through a DbHelper built
 * from the Schema lists: index n of the list holds the SQL that moves version n to n+1.
 */
public abstract class DbManager {

    private static final String TAG = DbManager.class.getSimpleName();

    /**
     * Every manager opens this same file, so all tables live in one database.
     */
    private static final String DATABASE_NAME = "tver_basis.db";

    protected Context applicationContext;

    protected DbHelper helper;

    protected DbManager(Context context) {
        // The application context is kept, so a manager made from an activity does not hold that
        // activity.
        applicationContext = context.getApplicationContext();
        // Each manager builds its own DbHelper, all on the same database name and the same schema
        // list.
        helper = new DbHelper(applicationContext, DATABASE_NAME, schema());
    }

    /**
     * Builds a fresh list on every call; it has six entries, indices 0 to 5, following the index
     * rule above.
     */
    private static List<List<String>> schema() {
        List<List<String>> schema = new ArrayList<>();
        // Statements run in list order, which the comment on version 4 relies on; here the table
        // creations come before the deletes and initial inserts on those tables.
        schema.add(Arrays.asList(
                Schema.VERSION_1_MARKER_MASTERS,
                Schema.VERSION_1_SERVICE_MASTERS,
                Schema.VERSION_1_NETWORK_MASTERS,
                Schema.VERSION_1_AREA_MASTERS,
                Schema.VERSION_1_MY_NETWORKS,
                Schema.VERSION_1_MY_PROGRAM_READ_HISTORIES,
                Schema.VERSION_1_MY_TOPIC_READ_HISTORIES,
                Schema.VERSION_1_MY_CATCHUP_READ_HISTORIES,
                Schema.VERSION_1_ON_AIR_ALERTS,
                Schema.VERSION_1_TVER_API_CACHE,
                Schema.VERSION_1_DELETE_AREA_MASTERS,
                Schema.VERSION_1_DELETE_MARKER_MASTERS,
                Schema.VERSION_1_DELETE_NETWORK_MASTERS,
                Schema.VERSION_1_DELETE_SERVICE_MASTERS,
                Schema.VERSION_1_INITIALIZE_AREA_MASTERS,
                Schema.VERSION_1_INITIALIZE_MARKER_MASTERS,
                Schema.VERSION_1_INITIALIZE_SERVICE_MASTERS,
                Schema.VERSION_1_INITIALIZE_NETWORK_MASTERS,
                Schema.VERSION_1_INITIALIZE_MY_NETWORKS));
        // Adds the watching, watched and search-suggest statements as their own version step.
        schema.add(Arrays.asList(
                Schema.VERSION_2_WATCHING_CATCHUPS,
                Schema.VERSION_2_WATCHED_CATCHUPS,
                Schema.VERSION_2_SEARCH_SUGGESTS));
        // Step whose deletes of my networks and network masters come before its area master
        // update.
        schema.add(Arrays.asList(
                Schema.VERSION_3_DELETE_MY_NETWORKS,
                Schema.VERSION_3_DELETE_NETWORK_MASTERS,
                Schema.VERSION_3_UPDATE_AREA_MASTERS));
        // INSERT_MY_NETWORKS copies the row INSERT_NETWORK_MASTERS adds, so it runs last.
        schema.add(Arrays.asList(
                Schema.VERSION_4_UPDATE_AREA_MASTERS,
                Schema.VERSION_4_UPDATE_NETWORK_MASTERS,
                Schema.VERSION_4_INSERT_NETWORK_MASTERS,
                Schema.VERSION_4_INSERT_MY_NETWORKS));
        // Step of two deletes followed by a network master update.
        schema.add(Arrays.asList(
                Schema.VERSION_5_DELETE_MY_NETWORK_MASTERS,
                Schema.VERSION_5_DELETE_NETWORK_MASTERS,
                Schema.VERSION_5_UPDATE_NETWORK_MASTERS));
        // Single-statement step; a later step would be added as a new list after this one.
        schema.add(Arrays.asList(
                Schema.VERSION_6_UPDATE_NETWORK_MASTERS));
        return schema;
    }

    /**
     * Makes "?,?,...,?" with count placeholders for an IN clause.
     */
    protected String makePlaceholders(int count) {
        // Example: count 3 gives "?,?,?"; a count of 0 or below gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // A comma goes before each placeholder except the first, so no comma is left trailing.
            if (i > 0) {
                builder.append(",");
            }
            builder.append("?");
        }
        return builder.toString();
    }
}
