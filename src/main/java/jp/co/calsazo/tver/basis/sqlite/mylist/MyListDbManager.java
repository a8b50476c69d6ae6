/*
 * Tracks read state for three kinds of list items (catchups, programs and topics), each in its own
 * history table keyed by catchup id, program id or href. An update call first deletes the history
 * rows whose ids are not in the current list, then inserts the list's ids with insert or ignore.
 * Read calls clear is_new for the given ids, and the has/get methods report which ids are still
 * flagged new. The three families run the same code against different statements.
 */
package jp.co.calsazo.tver.basis.sqlite.mylist;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.co.calsazo.tver.basis.sqlite.DbManager;

public class MyListDbManager extends DbManager {

    private static final String TAG = MyListDbManager.class.getSimpleName();

    // -------------------------------------------
    // constructors
    // -------------------------------------------
    public MyListDbManager(final Context context) {
        super(context);
    }

    /**
     * Builds one placeholder per catchup for the NOT IN list and binds the ids in list order, so
     * every history row outside the list is deleted.
     */
    private boolean deleteOldMyCatchups(final List<? extends Catchup> catchups) {
        final String placeholders = makePlaceholders(catchups.size());

        final String query = String.format(
                Locale.US,
                SQLStatement.DELETE_OLD_MY_CATCHUPS,
                placeholders);

        final String[] selectionArgs = new String[catchups.size()];
        for(int i=0; i<catchups.size();i++) {
            selectionArgs[i] = catchups.get(i).getCatchupId();
        }

        return helper.execute(query, selectionArgs);
    }

    /**
     * Same sweep as for catchups, keyed by program id.
     */
    private boolean deleteOldMyPrograms(final List<? extends Program> programs) {
        final String placeholders = makePlaceholders(programs.size());

        final String query = String.format(
                Locale.US,
                SQLStatement.DELETE_OLD_MY_PROGRAMS,
                placeholders);

        final String[] selectionArgs = new String[programs.size()];
        for(int i=0; i<programs.size();i++) {
            selectionArgs[i] = programs.get(i).getProgramId();
        }

        return helper.execute(query, selectionArgs);
    }

    /**
     * Topics are matched by href rather than by an id.
     */
    private boolean deleteOldMyTopics(final List<? extends Topic> topics) {
        final String placeholders = makePlaceholders(topics.size());

        final String query = String.format(
                Locale.US,
                SQLStatement.DELETE_OLD_MY_TOPICS,
                placeholders);

        final String[] selectionArgs = new String[topics.size()];
        for(int i=0; i<topics.size();i++) {
            selectionArgs[i] = topics.get(i).getHref();
        }

        return helper.execute(query, selectionArgs);
    }

    /**
     * Each id becomes one statement in a single transaction call; insert or ignore skips a row
     * that would break a table constraint instead of failing.
     */
    private boolean insertNewMyCatchups(final List<? extends Catchup> catchups) {
        final List<String[]> statements = new ArrayList<>();
        for(final Catchup catchup : catchups) {
            statements.add(new String[] {catchup.getCatchupId()});
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.INSERT_NEW_MY_CATCHUP,
                statements
        );
    }

    private boolean insertNewMyPrograms(final List<? extends Program> programs) {
        final List<String[]> statements = new ArrayList<>();
        for(final Program program : programs) {
            statements.add(new String[] {program.getProgramId()});
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.INSERT_NEW_MY_PROGRAM,
                statements
        );
    }

    private boolean insertNewMyTopics(final List<? extends Topic> topics) {
        final List<String[]> statements = new ArrayList<>();
        for(final Topic topic : topics) {
            statements.add(new String[] {topic.getHref()});
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.INSERT_NEW_MY_TOPIC,
                statements
        );
    }

    /**
     * The insert runs only when the delete reports success. Example: with stored {1, 2, 3} and the
     * list [2, 4], the delete removes 1 and 3, then 2 and 4 are inserted or ignored.
     */
    public boolean updateNewMyCatchups(final List<? extends Catchup> catchups) {
        return deleteOldMyCatchups(catchups)&& insertNewMyCatchups(catchups);
    }

    public boolean updateNewMyPrograms(final List<? extends Program> programs) {
        return deleteOldMyPrograms(programs) && insertNewMyPrograms(programs);
    }

    public boolean updateNewMyTopics(final List<? extends Topic> topics) {
        return deleteOldMyTopics(topics) && insertNewMyTopics(topics);
    }

    /**
     * Clears is_new for each given id in one batch; an id with no history row matches nothing and
     * changes nothing.
     */
    public boolean readMyCatchups(final List<? extends Catchup> catchups) {
        final List<String[]> statements = new ArrayList<>();
        for(final Catchup catchup : catchups) {
            statements.add(new String[] {catchup.getCatchupId()});
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.READ_MY_CATCHUP,
                statements
        );
    }

    public boolean readMyPrograms(final List<? extends Program> programs) {
        final List<String[]> statements = new ArrayList<>();
        for(final Program program : programs) {
            statements.add(new String[] {program.getProgramId()});
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.READ_MY_PROGRAM,
                statements
        );
    }

    public boolean readMyTopics(final List<? extends Topic> topics) {
        final List<String[]> statements = new ArrayList<>();
        for(final Topic topic : topics) {
            statements.add(new String[] {topic.getHref()});
        }

        return helper.executeMultipleSqlWithTransaction(
                SQLStatement.READ_MY_TOPIC,
                statements
        );
    }

    /**
     * count(*) returns one row, so any other row count is treated as no new items; the single
     * value is parsed as a decimal integer.
     */
    public boolean hasNewMyCatchups() {
        final List<String> rowSet = helper.noKeyQuery(SQLStatement.COUNT_NEW_MY_CATCHUPS);

        if (rowSet.size() != 1) { return false; }

        final int count = Integer.parseInt(rowSet.get(0));
        return count > 0;
    }

    public boolean hasNewMyPrograms() {
        final List<String> rowSet = helper.noKeyQuery(SQLStatement.COUNT_NEW_MY_PROGRAMS);

        if (rowSet.size() != 1) { return false; }

        final int count = Integer.parseInt(rowSet.get(0));
        return count > 0;
    }

    public boolean hasNewMyTopics() {
        final List<String> rowSet = helper.noKeyQuery(SQLStatement.COUNT_NEW_MY_TOPICS);

        if (rowSet.size() != 1) { return false; }

        final int count = Integer.parseInt(rowSet.get(0));
        return count > 0;
    }

    /**
     * Collects the flagged ids into a HashSet, which drops any duplicates and the query's row
     * order.
     */
    public Set<String> getNewMyCatchupIdSet() {
        final Set<String> catchupIds = new HashSet<>();
        final List<String> rowSet =
                helper.noKeyQuery(SQLStatement.SELECT_NEW_MY_CATCHUPS);
        catchupIds.addAll(rowSet);
        return catchupIds;
    }

    public Set<String> getNewMyProgramIdSet() {
        final Set<String> programIds = new HashSet<>();
        final List<String> rowSet =
                helper.noKeyQuery(SQLStatement.SELECT_NEW_MY_PROGRAMS);
        programIds.addAll(rowSet);
        return programIds;
    }

    public Set<String> getNewMyTopicHrefSet() {
        final Set<String> topicHrefs = new HashSet<>();
        final List<String> rowSet =
                helper.noKeyQuery(SQLStatement.SELECT_NEW_MY_TOPICS);
        topicHrefs.addAll(rowSet);
        return topicHrefs;
    }
}
