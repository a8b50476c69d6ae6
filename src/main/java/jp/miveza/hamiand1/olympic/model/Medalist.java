/*
 * Holds one medalist entry as plain mutable data: two int image references, a title and a content
 * string, each with a getter and setter. The constructor takes title before content, so callers
 * must pass them in that order.
 */
package jp.miveza.hamiand1.olympic.model;

public class Medalist {
	private int linkImgAvatar;
	private int linkImgMedal;
	private String content;
	private String title;

	public Medalist(int linkImgAvatar, int linkImgMedal, String title, String content) {
		this.linkImgAvatar = linkImgAvatar;
		this.linkImgMedal = linkImgMedal;
		this.title = title;
		this.content = content;
	}

	public int getLinkImgAvatar() {
		return linkImgAvatar;
	}

	public void setLinkImgAvatar(int linkImgAvatar) {
		this.linkImgAvatar = linkImgAvatar;
	}

	public int getLinkImgMedal() {
		return linkImgMedal;
	}

	public void setLinkImgMedal(int linkImgMedal) {
		this.linkImgMedal = linkImgMedal;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
