/*
 * Keeps per-channel ad view counts for frequency capping. update parses a cap spec out of an ad
 * title and inserts or increments a record keyed by channel and campaign ID. getLimitOverList
 * returns the ad IDs the DAO reports as over their limit for today. deletePastTerm clears records
 * that have expired as of today. Each method opens the writable database through the DAO's static
 * helper, and uses current-time dates in yyyyMMdd form. An IllegalStateException during database
 * work is printed and swallowed.
 */
package jp.co.zenneno.videoplayerlib.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.zenneno.videoplayerlib.dao.FrequencyCappingDao;
import jp.co.zenneno.videoplayerlib.dao.entry.FrequencyCappingEntry;

/**
 * フリクエンシーキャッピング関連のユーティリティクラス
 */
public class FrequencyCappingUtil {

  /**
   * 広告データのタイトルとチャンネル(リクエストID)から
   * フリクエンシーキャッピングデータを更新します
   */
  public static void update(Context context, String channel, String adTitle) {

    // Both the channel and the title are required. If either is empty, the database is left
    // untouched.
    if (Util.isEmpty(channel) || Util.isEmpty(adTitle)) {
      return;
    }

    /*
     * 広告タイトルからフリクエンシーキャッピング用データを取得する
     */
    String fqword = adTitle.replaceAll(" ", "");
    // Example: "Promo; FQ=3,campaign_id=A1" loses its spaces and splits into "Promo" and
    // "FQ=3,campaign_id=A1". The loop below picks the second part because its lowercase form
    // contains "fq=".
    String[] fq = fqword.split(";");

    if (fq == null || fq.length == 0) {
      return;
    }
    String keyword = null;
    // Only the first segment containing fq=, in any case, is used. Any later segments are ignored.
    for (String key : fq) {
      if (key.toLowerCase().contains("fq=")) {
        keyword = key;
        break;
      }
    }
    if (Util.isEmpty(keyword)) {
      return;
    }

    /*
     * エントリーをセットする
     */
    FrequencyCappingEntry entry = new FrequencyCappingEntry();

    /*
     * チャンネルID（リクエストID）
     */
    entry.setChannel(channel);

    /*
     * エントリーに必要なデータを取得する（広告ID、上限数、有効期間の開始日、終了日）
     */
    String[] temp = keyword.split(",");
    for (String t : temp) {
      // Pairs without exactly one '=' are skipped. For example, "fq=" splits into a single part
      // and is dropped.
      String[] s = t.split("=");
      if (s == null || s.length != 2) {
        continue;
      }
      String key = s[0];
      String val = s[1];
      if (key.toLowerCase().equals("fq")) {
        try {
          // In the example, "FQ=3" gives key "fq" after lowercasing, so the limit becomes 3.
          entry.setLimit(Integer.valueOf(val));
        } catch (NumberFormatException e) {
          // A cap that is not a number is ignored.
        }
      } else if (key.toLowerCase().equals("start")) {
        // A start value that does not match yyyyMMdd is dropped. A missing date later triggers the
        // today-only default when a limit is set.
        if (DateUtil.checkFormat(val, "yyyyMMdd", Locale.getDefault())) {
          entry.setStart(val);
        }
      } else if (key.toLowerCase().equals("end")) {
        if (DateUtil.checkFormat(val, "yyyyMMdd", Locale.getDefault())) {
          entry.setEnd(val);
        }
      } else if (key.toLowerCase().equals("campaign_id")) {
        entry.setAdid(val);
      }
    }

    /*
     * エントリーにIDがない場合は処理を終了する
     */
    if (Util.isEmpty(entry.getAdid())) {
      // Without a campaign_id there is no key to count against, so nothing is stored.
      return;
    }

    /*
     * 有効期限をセットする
     * 有効期限が取得できなかった場合、本日のみ有効とする
     */
    boolean inited = false;
    // With a positive limit and a missing start or end, both dates become today, so the cap covers
    // only the current day. inited marks this case for the count reset below.
    if (entry.getLimit() > 0 && (Util.isEmpty(entry.getStart()) || Util.isEmpty(entry.getEnd()))) {

      String date = DateUtil.getCurrentTime("yyyyMMdd");
      entry.setStart(date);
      entry.setEnd(date);
      inited = true;
    }

    /*
     * データベースを更新する
     */
    FrequencyCappingDao dao = new FrequencyCappingDao(context);
    try {
      FrequencyCappingDao.openWritableDatabase(context);

      /*
       * すでに同じチャンネル、広告IDが存在していたら現在のカウントを取得してカウントアップ
       * 現在のカウントがなければカウントを１としてレコードを追加
       */
      FrequencyCappingEntry prevEntry = dao.getEntry(entry.getChannel(), entry.getAdid());
      // Example: a stored count of 2 becomes 3. If the dates were defaulted to today and the
      // stored start is a different day, the count restarts at 1 for the new day.
      if (prevEntry != null) {
        entry.setCount(prevEntry.getCount() + 1);
        /*
         * 再度日付を設定した場合、元のエントリーとは既に異なるので
         * カウントをリセットする。
         */
        if (inited && !prevEntry.getStart().equals(entry.getStart())) {
          entry.setCount(1);
        }
        dao.update(entry);
      } else {
        entry.setCount(1);
        dao.insert(entry);
      }
    } catch (IllegalStateException e) {
      // If the database cannot be used, the error is only logged and this view is not counted.
      e.printStackTrace();
    }
  }

  /**
   * リクエストIDに対応した広告IDのうち、上限数を超えているリストを取得します
   */
  public static ArrayList<String> getLimitOverList(Context context, String channel) {
    // The list starts empty and is returned even when the database fails, so callers never receive
    // null.
    ArrayList<String> list = new ArrayList<String>();

    FrequencyCappingDao dao = new FrequencyCappingDao(context);
    String date = null;
    try {
      FrequencyCappingDao.openWritableDatabase(context);
      date = DateUtil.getCurrentTime("yyyyMMdd");
      for (FrequencyCappingEntry e : dao.checkLimitOverEntry(channel, date)) {
        list.add(e.getAdid());
        Util.dlog("# Limit Over Adid = " + e.getAdid());
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }

    return list;
  }

  /**
   * 過去のレコードを削除します
   */
  public static void deletePastTerm(Context context) {
    FrequencyCappingDao dao = new FrequencyCappingDao(context);
    String date = null;
    try {
      FrequencyCappingDao.openWritableDatabase(context);
      date = DateUtil.getCurrentTime("yyyyMMdd");
      // Today's yyyyMMdd date is the cutoff passed to the DAO.
      dao.deletePastTerm(date);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

}
