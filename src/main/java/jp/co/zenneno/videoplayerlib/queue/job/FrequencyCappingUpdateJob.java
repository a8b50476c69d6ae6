/*
 * Job that can record one ad view for a channel, then looks up the channel's over-limit ad IDs and
 * broadcasts them locally. The broadcast uses action ACTION_FQ and carries the list under
 * PARAM_FQ_ID_LIST.
 */
package jp.co.zenneno.videoplayerlib.queue.job;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import jp.co.zenneno.videoplayerlib.util.FrequencyCappingUtil;

/**
 * フリクエンシーキャッピングデータ更新
 */
public class FrequencyCappingUpdateJob extends BaseJob {

  private Context mContext;
  private String mChannel;
  private String mAdTitle;

  public static final String ACTION_FQ = "ACTION_FREQUENCY_CAPPING";
  public static final String PARAM_FQ_ID_LIST = "fq_id_list";

  /**
   * Without an ad title, excute skips the count update and only queries and broadcasts.
   */
  public FrequencyCappingUpdateJob(Context context, String channel) {
    mContext = context;
    mChannel = channel;
  }

  public FrequencyCappingUpdateJob(Context context, String channel, String adTitle) {
    mContext = context;
    mChannel = channel;
    mAdTitle = adTitle;

  }

  /**
   * 処理を実行する
   */
  void excute() {
    /*
     * フリクエンシーキャッピングの更新
     * パラメータのタイトルがある場合は更新
     */
    if (mAdTitle != null) {
      FrequencyCappingUtil.update(mContext, mChannel, mAdTitle);
    }
    /*
     * 超過リスト取得
     */
    ArrayList<String> list = FrequencyCappingUtil.getLimitOverList(mContext, mChannel);
    /*
     * ブロードキャスト送信
     */
    sendLocalBroadcast(mContext, list);
  }

  /**
   * ブロードキャストを送信する
   */
  private void sendLocalBroadcast(Context context, ArrayList<String> list) {
    Intent intent = getFrequencyCappingIntent(list);
    // sendBroadcastSync delivers the intent to registered receivers before it returns, on the
    // thread that runs this job.
    LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
  }

  /**
   * 送信格納するIntentを生成します
   */
  private Intent getFrequencyCappingIntent(ArrayList<String> list) {
    Intent intent = new Intent();
    intent.setAction(ACTION_FQ);
    // The list comes from getLimitOverList, which returns an empty list rather than null when the
    // database fails.
    intent.putStringArrayListExtra(PARAM_FQ_ID_LIST, list);
    return intent;
  }
}
