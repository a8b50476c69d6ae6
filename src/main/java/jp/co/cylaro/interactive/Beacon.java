package jp.co.cylaro.interactive;

/**
 * Setters are protected, so only this package or subclasses fill a Beacon; other callers can only
 * read it.
 */
public class Beacon {
	private String className;
	private String type;
	private String url;
	
	/**
	 * BeaconクラスGETタグの名前の値の取得
	 * @return
	 */
	public String getClassName() {
		return className;
	}
	/**
	 * BeaconクラスGETタグの名前の値の設定
	 * @param className
	 */
	protected void setClassName(String className) {
		this.className = className;
	}
	/**
	 * Beaconクラスタイプの値の取得
	 * @return
	 */
	public String getType() {
		return type;
	}
	/**
	 * Beaconクラスタイプの値の設定
	 * @param type
	 */
	protected void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Beaconクラスurl属性の取得
	 * @return
	 */
	public String getUrl() {
		return url;
	}
	
	/**
	 * Beaconクラスurl属性のセッター
	 * @param url
	 */
	protected void setUrl(String url) {
		this.url = url;
	}
	
}
