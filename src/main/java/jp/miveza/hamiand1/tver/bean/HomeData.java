/*
 * Holds the home screen's section lists, plus the banner and emergency notice lists, as plain
 * mutable fields with getters and setters. checkNotNull reports whether any of the three main
 * section lists has been set. clear nulls the data before a reload.
 */
package jp.miveza.hamiand1.tver.bean;

import java.util.List;

import jp.co.calsazo.tver.basis.model.notice.Emergency;
import jp.co.calsazo.tver.basis.model.section.Banner;
import jp.co.calsazo.tver.basis.model.section.MyListSection;
import jp.co.calsazo.tver.basis.model.section.RecommendSection;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.co.calsazo.tver.basis.model.section.ServicesSection;
import jp.co.calsazo.tver.basis.model.section.TopSection;

public class HomeData {
	private List<TopSection> top;
	private List<SectionsSection> sections;
	private List<ServicesSection> services;
	private List<MyListSection> myList;
	private List<RecommendSection> recommend;

	private List<Banner> mBannerList;
	private List<Emergency> emergencyList;

	public List<TopSection> getTop() {
		return top;
	}

	public List<SectionsSection> getSections() {
		return sections;
	}

	public List<ServicesSection> getServices() {
		return services;
	}

	public List<MyListSection> getMyList() {
		return myList;
	}

	public List<RecommendSection> getRecommend() {
		return recommend;
	}

	public void setTop(List<TopSection> top) {
		this.top = top;
	}

	public void setSections(List<SectionsSection> sections) {
		this.sections = sections;
	}

	public void setServices(List<ServicesSection> services) {
		this.services = services;
	}

	public void setMyList(List<MyListSection> myList) {
		this.myList = myList;
	}

	public void setRecommend(List<RecommendSection> recommend) {
		this.recommend = recommend;
	}

	public boolean checkNotNull() {
		// True when at least one of top, sections or services is non-null, even if it is empty;
		// myList and recommend are not checked.
		return !(top == null && sections == null && services == null);
	}

	public void clear() {
		// mBannerList is not reset here, so banners outlast a clear while the other lists become
		// null.
		top = null;
		sections = null;
		services = null;
		myList = null;
		recommend = null;
		emergencyList = null;
	}

	public List<Banner> getBannerList() {
		return mBannerList;
	}

	public void setBannerList(List<Banner> mBannerList) {
		this.mBannerList = mBannerList;
	}

	public List<Emergency> getEmergencyList() {
		return emergencyList;
	}

	public void setEmergencyList(List<Emergency> emergencyList) {
		this.emergencyList = emergencyList;
	}
}
