/*
 * Runnable base class whose run only calls excute, which each job implements.
 */
package jp.co.zenneno.videoplayerlib.queue.job;

/**
 * ジョブキューに処理を登録するBaseクラス
 */
abstract class BaseJob implements Runnable {

  public void run() {
    excute();
  }

  /**
   * 処理を実行する
   */
  abstract void excute();

}
