/*
 * Runs background jobs one at a time, in the order they were added, on a single-thread executor
 * owned by one lazily created shared instance. addJob builds a new executor when the old one has
 * been shut down, so the queue keeps working after cancel or stop.
 */
package jp.co.zenneno.videoplayerlib.queue;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ジョブキューを管理するクラス
 */
public class QueueManager {

  private static QueueManager instance; // シングルトンインスタンス
  private ExecutorService mExecutor;    // ジョブキューEXECUTOR

  /**
   * クラスアクセッサ
   */
  public static QueueManager getInstance() {
    if (instance == null) {
      instance = new QueueManager();
    }
    return instance;
  }

  /**
   * コンストラクタ
   */
  private QueueManager() {
    mExecutor = createExecutorService();
  }

  /**
   * エグゼキュータを生成します
   */
  private ExecutorService createExecutorService() {
    return Executors.newSingleThreadExecutor();
  }

  /**
   * ジョブをジョブキューに追加する
   */
  public void addJob(Runnable runnable) {
    if (mExecutor == null || mExecutor.isShutdown()) {
      mExecutor = createExecutorService();
    }
    mExecutor.execute(runnable);
  }

  /**
   * 処理を中断する
   */
  public List<Runnable> cancel() {
    List<Runnable> list = null;
    if (mExecutor != null && !mExecutor.isShutdown()) {
      // shutdownNow interrupts the running job and returns the jobs that never started. The result
      // is null when there was no live executor.
      list = mExecutor.shutdownNow();
    }
    return list;
  }

  /**
   * リソースを開放する
   * （処理中のタスクが終了するまで待機後リソース開放）
   */
  public void stop() {
    if ( mExecutor != null && !mExecutor.isShutdown() ) {
      // Jobs already queued still run. New jobs go to a fresh executor made by addJob.
      mExecutor.shutdown();
    }
  }

}
