/*
 * Keeps a bounded list of ResumeInfo records (resume id, position, duration) in a process-wide
 * singleton. The singleton is loaded from a private app file on first use, and the whole list is
 * rewritten after each change. Every public static method is synchronized on the class, so calls
 * do not interleave within the process. register drops any record with the same id, ignoring case,
 * then appends the new one, evicting the oldest entries when the list is full; find returns the
 * last match. File errors are printed and otherwise ignored.
 */
package jp.co.zenneno.videoplayerlib.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.zenneno.videoplayerlib.model.ResumeInfo;

public class ResumeManager {

    private static final String FILE_NAME = "bcvideoplayer_resume.dat";   // データ保存用ファイル名
    /**
     * Used until setMaxCount is called. The count is never written to the file, so each new
     * process starts at 50 again.
     */
    private static final int DEFAULT_MAX_COUNT = 50;

    private static ResumeManager resumeManager = null;  // シングルトン

    private int maxCount = DEFAULT_MAX_COUNT;           // 最大管理数
    private List<ResumeInfo> resumeInfoList = new ArrayList<ResumeInfo>();   // 再開情報リスト

    /**
     * 最大管理数を設定します。
     *
     * @param context コンテキスト
     * @param maxCount 最大管理数
     */
    public static synchronized void setMaxCount(Context context, int maxCount) {
        if (context == null) return;

        // Takes effect on the next add only: the current list is neither trimmed nor saved here.
        // The call still loads the file first if nothing has been loaded yet.
        getInstance(context).maxCount = maxCount;
    }

    /**
     * 再開情報を登録する
     *
     * @param context  コンテキスト
     * @param resumeId 再開機能ID
     * @param position 再開位置
     * @param duration 動画の長さ
     */
    public static synchronized void register(Context context, String resumeId, int position, int duration) {
        // A null resumeId makes the overload below return without storing anything.
        ResumeInfo info = new ResumeInfo();
        info.setResumeId(resumeId);
        info.setPosition(position);
        info.setDuration(duration);
        register(context, info);
    }

    /**
     * 再開情報を登録する
     *
     * @param context    コンテキスト
     * @param resumeInfo 再開情報
     */
    public static synchronized void register(Context context, ResumeInfo resumeInfo) {
        if (context == null || resumeInfo == null || resumeInfo.getResumeId() == null) return;

        ResumeManager manager = getInstance(context);
        // Removing first keeps one record per id, compared ignoring case, and moves a
        // re-registered id to the end so it becomes the newest and the last to be evicted.
        manager.remove(resumeInfo.getResumeId());   // 重複情報は登録しない
        manager.add(resumeInfo);
        manager.save(context);
    }

    /**
     * 再開情報を削除する
     *
     * @param context  コンテキスト
     * @param resumeId 再開機能ID
     */
    public static synchronized void remove(Context context, String resumeId) {
        if (context == null || resumeId == null) return;

        ResumeManager manager = getInstance(context);
        manager.remove(resumeId);
        manager.save(context);
    }

    /**
     * 再開情報を取得する。
     * 該当する再開情報が無い場合はnullを返却する。
     *
     * @param context  コンテキスト
     * @param resumeId 再開機能ID
     * @return 再開情報
     */
    public static synchronized ResumeInfo find(Context context, String resumeId) {
        ResumeInfo resumeInfo = null;
        if (context == null || resumeId == null) return null;

        List<ResumeInfo> findList = getInstance(context).find(resumeId);
        // Takes the last match, which is the most recently added one, since add appends.
        if (findList.size() > 0) resumeInfo = findList.get(findList.size() - 1);

        return resumeInfo;
    }

    /**
     * シングルトンインスタンスを取得する
     *
     * @param context コンテキスト
     * @return シングルトンインスタンス
     */
    private static synchronized ResumeManager getInstance(Context context) {
        if (resumeManager == null) {
            resumeManager = new ResumeManager();
            // The first caller's context is the one used for loading; later contexts matter only
            // for saving.
            resumeManager.load(context);
        }
        return resumeManager;
    }

    /**
     * コンストラクタ
     */
    private ResumeManager() {
    }

    /**
     * 存在する再開情報をリストで取得する（マッチが一つも無い場合はサイズ0のリストが返却される）
     *
     * @param resumeId 再開機能ID
     * @return マッチした再開情報リスト
     */
    private List<ResumeInfo> find(String resumeId) {
        List<ResumeInfo> findList = new ArrayList<ResumeInfo>();

        if (resumeId != null) {
            for (ResumeInfo resumeInfo : resumeInfoList) {
                // Stored records with a null id never match, because equalsIgnoreCase(null) is
                // false.
                if (resumeId.equalsIgnoreCase(resumeInfo.getResumeId())) findList.add(resumeInfo);
            }
        }

        return findList;
    }

    /**
     * 再開情報を登録する（リストの最後に保持される）
     *
     * @param info 追加する再開情報
     */
    private void add(ResumeInfo info) {
        // 最大数を超える場合は先頭から削除（次点の登録を認めるため>ではなく>=で判定）
        while (resumeInfoList.size() >= maxCount) {
            // Evicts the oldest entry from the front. With maxCount 50 and 50 entries, one entry
            // is removed before the append. After lowering maxCount to 3 with 5 entries, three are
            // removed, leaving 2, and the append makes 3.
            resumeInfoList.remove(0);
        }

        resumeInfoList.add(info);
    }

    /**
     * 再開情報を削除する
     *
     * @param resumeId 削除する再開情報の再開機能ID
     */
    private void remove(String resumeId) {
        List<ResumeInfo> findList = find(resumeId);
        resumeInfoList.removeAll(findList);
    }

    /**
     * 再開情報を読み込む
     *
     * @param context コンテキスト
     */
    private void load(Context context) {
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try {
            try {
                fileIn = context.openFileInput(FILE_NAME);
                in = new ObjectInputStream(fileIn);
                // A missing file on first run, or unreadable contents, ends in the catch below and
                // leaves the empty list from the field initializer.
                resumeInfoList = (List<ResumeInfo>) in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (in != null || fileIn != null) {
                try {
                    // Closing the ObjectInputStream also closes the file stream under it, so
                    // fileIn is closed directly only when the wrapper was never built.
                    if (in != null) in.close(); else fileIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 再開情報を保存する
     *
     * @param context コンテキスト
     */
    private void save(Context context) {
        ObjectOutputStream out = null;
        try {
            try {
                // MODE_PRIVATE replaces the file's previous contents, so each save writes the full
                // list, not just the change.
                out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE));
                out.writeObject(resumeInfoList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
