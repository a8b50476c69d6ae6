/*
 * Parses catchup search replies: the base parse supplies recommended catchups and calls parseData
 * to build the catchup list from "data", then this class parses the same body again to read
 * "sections" and "tabs". Both the catchup and the recommend results use the Catchup model.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCatchupApiGetResponse extends SearchApiGetResponse {

	private static final String TAG = SearchCatchupApiGetResponse.class.getSimpleName();

	public SearchCatchupApiGetResponse(HttpResponse httpResponse) throws JSONException {
		super(httpResponse);
	}

	// Response
	private static final String SECTIONS = "sections";
	private static final String TABS = "tabs";

	// Member Variable
	private List<Catchup> catchups;
	private List<SectionsSection> sections;
	private List<Tab> tabs;

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.v4.search.SearchApiGetResponse#parseData(org.json.JSONArray)
	 */
	@Override
	protected void parseData(JSONArray dataArray) throws JSONException {
		// A fresh list per call; if the body has no data array this method never runs and
		// getCatchups returns null.
		catchups = new ArrayList<Catchup>();
		for( int i=0; i<dataArray.length(); i++){
			JSONObject catchupObj = dataArray.getJSONObject(i);
			catchups.add(new Catchup(catchupObj));
		}
	}

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.v4.search.SearchApiGetResponse#parseBody()
	 */
	@Override
	protected void parseBody() throws JSONException {
		// Super
		super.parseBody();
		// This
		JSONObject obj = new JSONObject(this.textBody);

		// 結果パーシング
		JSONArray sectionsArray = obj.optJSONArray(SECTIONS);
		// By this point the base parse has filled catchups and recommend; sections, like tabs
		// below, is always a list, empty when the key is missing.
		sections = new ArrayList<SectionsSection>();
		if(sectionsArray != null){
			if( sectionsArray != null){
				for( int i=0; i<sectionsArray.length(); i++ ){
					JSONObject sectionsObj = sectionsArray.getJSONObject(i);
					sections.add(new SectionsSection(sectionsObj));
				}
			}
		}

		// tabs格納
		JSONArray tabsArray = obj.optJSONArray(TABS);
		tabs = new ArrayList<Tab>();
		if( tabsArray != null){
			// パーシング
			for( int i=0; i<tabsArray.length(); i++ ){
				// A non-object entry in tabs throws JSONException, after sections has already been
				// replaced.
				JSONObject tabsObj = tabsArray.getJSONObject(i);
				tabs.add(new Tab(tabsObj));
			}
		}
	}
	/**
	 * getCatchups may be null when data was absent; getSections and getTabs are non-null after
	 * parsing.
	 */
	public List<Catchup> getCatchups(){return this.catchups;}
	public List<SectionsSection> getSections(){return this.sections;}
	public List<Tab> getTabs(){return this.tabs;}
}
