/*
 * Job that deletes expired frequency-capping records by passing its stored context to
 * FrequencyCappingUtil.deletePastTerm when it runs.
 */
package jp.co.zenneno.videoplayerlib.queue.job;

import android.content.Context;

import jp.co.zenneno.videoplayerlib.util.FrequencyCappingUtil;

/**
 * フリクエンシーキャッピングの期限切れデータ削除
 */
public class FrequencyCappingDeletePastTermJob extends BaseJob {

  private Context mContext;

  public FrequencyCappingDeletePastTermJob(Context context) {
    mContext = context;
  }

  /**
   * 処理を実行する
   */
  void excute() {
    FrequencyCappingUtil.deletePastTerm(mContext);
  }
}
