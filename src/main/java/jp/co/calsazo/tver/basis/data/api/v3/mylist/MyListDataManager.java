/*
 * Connects my-list data requests to the my-list web API and to a local SQLite copy of the last
 * my-list fetch. Fetch, add, remove and import requests become API request objects. Each is paired
 * with its data request by addRequestPair and sent through the base class. onRequestFinish then
 * clears related caches after a successful add or remove, and stores successful fetch bodies when
 * caching is on. createDataResponse turns a my-list API response into either the configured
 * default talents and programs, marked checked when present, or plain program and person lists.
 * The check overloads never call the API: they re-parse the cached body and set registered flags
 * on the caller's own models, so they reflect the last cached fetch.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpHeader;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.http.HttpStatusCode;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.ApiDataModel;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;
import jp.co.calsazo.tver.basis.sqlite.cache.CacheDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListAddApiPostRequest;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListAddApiPostResponse;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListApiManager;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListFindApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListImportApiPostRequest;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListRemoveApiPostRequest;
import jp.co.calsazo.tver.basis.tver_api.v3.mylist.MyListRemoveApiPostResponse;

import org.json.JSONException;

public class MyListDataManager extends ApiDataManager {

    private static final String TAG = MyListDataManager.class.getSimpleName();

    /**
     * Holds the raw my-list body. cacheApiResponse writes it, while getByCache,
     * createMyListApiResponseFromCache and every check overload read it;
     * deleteMyListRelatedApiCache removes other screens' caches through it.
     */
    private CacheDbManager cacheDbManager;
    /**
     * Source of the ten configured default talents and ten default programs used by the
     * default-list builders below.
     */
    private TverConfigLocalStorageManager tverConfigLocalStorageManager;

    /**
     * Every field below is set only for a non-null context. A null context leaves the API, cache
     * and config managers unset, and the request and cache methods then have nothing to call.
     */
    public MyListDataManager(Context context) {
        super(true);
        if (context != null) {
            applicationContext = context;
            apiManager = new MyListApiManager(context);
            cacheDbManager = new CacheDbManager(context);
            tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(context);
        }
    }

    /**
     * Only my-list API responses are stored, and only their text body, not parsed models. Readers
     * therefore rebuild a MyListApiResponse from that text each time.
     */
    @Override
    protected void cacheApiResponse(ApiRequest apiRequest, ApiResponse apiResponse) {
        if (apiResponse instanceof MyListApiResponse) {
            MyListApiResponse myListApiResponse = (MyListApiResponse) apiResponse;

            cacheDbManager.updateMyListApiCache(
                    myListApiResponse.getTextBody(),
                    getCacheAvailableUntil(5, 365));
        }
    }

    /**
     * Only find requests can be answered from the cache. The stored text is wrapped in a synthetic
     * status-200 HttpResponse with dummy headers so it parses like a live reply. true means the
     * result was delivered through onRequestFinishByCache. false covers three cases: other request
     * types, no cached body, or a body that fails to parse.
     */
    @Override
    protected boolean getByCache(ApiRequest apiRequest) {
        if (apiRequest instanceof MyListFindApiGetRequest) {
            String cache = cacheDbManager.getMyListCache();
            if (cache != null) {
                try {
                    onRequestFinishByCache(apiRequest, new MyListApiResponse(
                            new HttpResponse(200, HttpHeader.getDummyHeaders(), cache)));
                    return true;
                } catch (JSONException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                }
            }
        }
        return false;
    }

    /**
     * No converter is supplied here; responses for this manager are built in createDataResponse.
     */
    @Override
    protected ResponseConverter createConverterInstance() {
        return null;
    }

    /**
     * Any API response other than MyListApiResponse yields null. A DefaultMyListDataGetRequest
     * gets the ten talents and ten programs with checked flags, and any other paired data request
     * gets the raw program and person lists. On an HTTP failure, both branches return only the
     * status and error, with no lists.
     */
    @Override
    protected DataResponse createDataResponse(DataRequest dataRequest, ApiResponse apiResponse) {
        if (apiResponse instanceof MyListApiResponse) {
            if (dataRequest instanceof DefaultMyListDataGetRequest) {
                if (apiResponse.isHttpSuccess()) {
                    MyListApiResponse myListApiResponse = (MyListApiResponse) apiResponse;
                    return new DefaultMyListDataGetResponse(
                            createDefaultTalents(myListApiResponse),
                            createDefaultPrograms(myListApiResponse));
                } else {
                    return new DefaultMyListDataGetResponse(
                            apiResponse.getHttpStatus(),
                            apiResponse.getError());
                }
            } else {
                if (apiResponse.isHttpSuccess()) {
                    MyListApiResponse myListApiResponse = (MyListApiResponse) apiResponse;
                    return new MyListDataResponse(
                            myListApiResponse.getPrograms(),
                            myListApiResponse.getPersons());
                } else {
                    return new MyListDataResponse(
                            apiResponse.getHttpStatus(),
                            apiResponse.getError());
                }
            }
        }
        return null;
    }

    /**
     * First collects the person IDs in the my list into a set, so duplicates collapse; a null
     * persons list gives an empty set and leaves every talent unchecked. It then fetches talents
     * 01 to 10 in that fixed order and checks each one whose ID is in the set. The result always
     * has exactly ten entries. Example: persons with IDs "a" and "b", where only talent03 has ID
     * "b", gives talent03 checked and the other nine unchecked.
     */
    private List<DefaultTalent> createDefaultTalents(MyListApiResponse apiResponse) {
        Set<String> talentIds = new HashSet<>();

        if (apiResponse.getPersons() != null) {
            for(Person person : apiResponse.getPersons()) {
                talentIds.add(person.getPersonId());
            }
        }

        List<DefaultTalent> talents = new ArrayList<>();

        DefaultTalent talent01 = tverConfigLocalStorageManager.getDefaultTalent01();
        talent01.setChecked(talentIds.contains(talent01.getId()));
		talents.add(talent01);

		DefaultTalent talent02 = tverConfigLocalStorageManager.getDefaultTalent02();
        talent02.setChecked(talentIds.contains(talent02.getId()));
		talents.add(talent02);

		DefaultTalent talent03 = tverConfigLocalStorageManager.getDefaultTalent03();
        talent03.setChecked(talentIds.contains(talent03.getId()));
		talents.add(talent03);

		DefaultTalent talent04 = tverConfigLocalStorageManager.getDefaultTalent04();
        talent04.setChecked(talentIds.contains(talent04.getId()));
		talents.add(talent04);

		DefaultTalent talent05 = tverConfigLocalStorageManager.getDefaultTalent05();
        talent05.setChecked(talentIds.contains(talent05.getId()));
		talents.add(talent05);

		DefaultTalent talent06 = tverConfigLocalStorageManager.getDefaultTalent06();
        talent06.setChecked(talentIds.contains(talent06.getId()));
		talents.add(talent06);

		DefaultTalent talent07 = tverConfigLocalStorageManager.getDefaultTalent07();
        talent07.setChecked(talentIds.contains(talent07.getId()));
		talents.add(talent07);

		DefaultTalent talent08 = tverConfigLocalStorageManager.getDefaultTalent08();
        talent08.setChecked(talentIds.contains(talent08.getId()));
		talents.add(talent08);

		DefaultTalent talent09 = tverConfigLocalStorageManager.getDefaultTalent09();
        talent09.setChecked(talentIds.contains(talent09.getId()));
		talents.add(talent09);

		DefaultTalent talent10 = tverConfigLocalStorageManager.getDefaultTalent10();
        talent10.setChecked(talentIds.contains(talent10.getId()));
		talents.add(talent10);

        return talents;
    }

    /**
     * Same procedure as the talent builder, using program IDs from the my list. Example: a my list
     * holding programs "p1" and "p2", where defaultProgram07 has ID "p2", checks only entry seven.
     * The list is always ten long, in order 01 to 10.
     */
    private List<DefaultProgram> createDefaultPrograms(MyListApiResponse apiResponse) {
        Set<String> programIds = new HashSet<>();

        if (apiResponse.getPrograms() != null) {
            for(Program program : apiResponse.getPrograms()) {
                programIds.add(program.getProgramId());
            }
        }

        List<DefaultProgram> defaultPrograms = new ArrayList<>();

        DefaultProgram defaultProgram01 = tverConfigLocalStorageManager.getDefaultProgram01();
        defaultProgram01.setChecked(programIds.contains(defaultProgram01.getId()));
        defaultPrograms.add(defaultProgram01);

        DefaultProgram defaultProgram02 = tverConfigLocalStorageManager.getDefaultProgram02();
        defaultProgram02.setChecked(programIds.contains(defaultProgram02.getId()));
        defaultPrograms.add(defaultProgram02);

        DefaultProgram defaultProgram03 = tverConfigLocalStorageManager.getDefaultProgram03();
        defaultProgram03.setChecked(programIds.contains(defaultProgram03.getId()));
        defaultPrograms.add(defaultProgram03);

        DefaultProgram defaultProgram04 = tverConfigLocalStorageManager.getDefaultProgram04();
        defaultProgram04.setChecked(programIds.contains(defaultProgram04.getId()));
        defaultPrograms.add(defaultProgram04);

        DefaultProgram defaultProgram05 = tverConfigLocalStorageManager.getDefaultProgram05();
        defaultProgram05.setChecked(programIds.contains(defaultProgram05.getId()));
        defaultPrograms.add(defaultProgram05);

        DefaultProgram defaultProgram06 = tverConfigLocalStorageManager.getDefaultProgram06();
        defaultProgram06.setChecked(programIds.contains(defaultProgram06.getId()));
        defaultPrograms.add(defaultProgram06);

        DefaultProgram defaultProgram07 = tverConfigLocalStorageManager.getDefaultProgram07();
        defaultProgram07.setChecked(programIds.contains(defaultProgram07.getId()));
        defaultPrograms.add(defaultProgram07);

        DefaultProgram defaultProgram08 = tverConfigLocalStorageManager.getDefaultProgram08();
        defaultProgram08.setChecked(programIds.contains(defaultProgram08.getId()));
        defaultPrograms.add(defaultProgram08);

        DefaultProgram defaultProgram09 = tverConfigLocalStorageManager.getDefaultProgram09();
        defaultProgram09.setChecked(programIds.contains(defaultProgram09.getId()));
        defaultPrograms.add(defaultProgram09);

        DefaultProgram defaultProgram10 = tverConfigLocalStorageManager.getDefaultProgram10();
        defaultProgram10.setChecked(programIds.contains(defaultProgram10.getId()));
        defaultPrograms.add(defaultProgram10);

        return defaultPrograms;
    }

    /**
     * Unlike the overload above, this sets no checked flag, so each entry keeps whatever flag the
     * config store returns.
     */
    private List<DefaultTalent> createDefaultTalents() {
        List<DefaultTalent> talents = new ArrayList<>();

        talents.add(tverConfigLocalStorageManager.getDefaultTalent01());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent02());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent03());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent04());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent05());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent06());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent07());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent08());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent09());
        talents.add(tverConfigLocalStorageManager.getDefaultTalent10());

        return talents;
    }

    /**
     * Ten programs in order 01 to 10, with their checked flags left as the config store returns
     * them.
     */
    private List<DefaultProgram> createDefaultPrograms() {
        List<DefaultProgram> defaultPrograms = new ArrayList<>();

        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram01());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram02());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram03());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram04());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram05());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram06());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram07());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram08());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram09());
        defaultPrograms.add(tverConfigLocalStorageManager.getDefaultProgram10());

        return defaultPrograms;
    }

    /**
     * Returns null when nothing is cached, and also when the cached text fails to parse; the parse
     * error is only logged. Every check overload depends on this, and they treat null as "leave
     * the flags alone".
     */
    private MyListApiResponse createMyListApiResponseFromCache() {
        MyListApiResponse myListApiResponse = null;
        String cache = cacheDbManager.getMyListCache();
        if (cache == null) {
            return null;
        }

        try {
            myListApiResponse =  new MyListApiResponse(
                    new HttpResponse(200, HttpHeader.getDummyHeaders(), cache));
        } catch (JSONException e) {
            DebugLog.e(TAG, e.getMessage(), e);
        }
        return myListApiResponse;
    }

    /**
     * Runs for every finished request, before the base class handles it, and does cache work only
     * for a non-null response with a success status.
     */
    @Override
    public void onRequestFinish(ApiRequest apiRequest, ApiResponse apiResponse) {
        // MYLIST API用キャッシュ除去処理
        if (apiResponse != null && HttpStatusCode.isSuccess(apiResponse.getStatus())) {
            // A successful add or remove changes the my list, so the caches listed in
            // deleteMyListRelatedApiCache are dropped. The stored my-list body itself is not
            // deleted here, so the check overloads read the previous list until a new fetch is
            // cached.
            if (apiResponse instanceof MyListAddApiPostResponse) {
                deleteMyListRelatedApiCache();
            } else if (apiResponse instanceof MyListRemoveApiPostResponse) {
                deleteMyListRelatedApiCache();
            }
            // Fetch bodies are stored only when the base class has caching enabled.
            if (apiResponse instanceof MyListApiResponse && cacheEnabled) {
                cacheApiResponse(apiRequest, apiResponse);
            }
        }

        super.onRequestFinish(apiRequest, apiResponse);
    }

    /**
     * Forwards findFlag unchanged to the base class get.
     */
    private boolean apiRequest(MyListFindApiGetRequest apiRequest, boolean findFlag) {
        return get(apiRequest, findFlag);
    }

    /**
     * The find request is paired with the data request before it is sent. createDataResponse later
     * receives the paired data request and picks the response shape by its type.
     */
    public boolean request(MyListDataGetRequest dataRequest, boolean findFlag) {
        MyListFindApiGetRequest myListFindApiGetRequest = new MyListFindApiGetRequest();
        addRequestPair(myListFindApiGetRequest, dataRequest);
        return apiRequest(myListFindApiGetRequest, findFlag);
    }

    /**
     * Same as calling the two-argument form with findFlag false.
     */
    public boolean request(MyListDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Add, remove and import go through getByApi rather than get, so they never pass through the
     * cache lookup in getByCache.
     */
    private boolean apiRequest(MyListAddApiPostRequest apiRequest) {
        return getByApi(apiRequest);
    }

    /**
     * A null data request sends nothing and returns false. A null ID list is simply not copied, so
     * the API request keeps its own default for that list; non-null lists, even empty ones, are
     * copied.
     */
    public boolean request(MyListDataAddRequest dataRequest) {
        boolean isSuccess = false;
        if (dataRequest != null) {
            MyListAddApiPostRequest myListAddApiPostRequest = new MyListAddApiPostRequest();
            if (dataRequest.getProgramIdList() != null) {
                myListAddApiPostRequest.setProgramIdList(dataRequest.getProgramIdList());
            }
            if (dataRequest.getPersonIdList() != null) {
                myListAddApiPostRequest.setPersonIdList(dataRequest.getPersonIdList());
            }
            if (dataRequest.getMyListIdList() != null) {
                myListAddApiPostRequest.setMyListIdList(dataRequest.getMyListIdList());
            }
            addRequestPair(myListAddApiPostRequest, dataRequest);
            isSuccess = apiRequest(myListAddApiPostRequest);
        }
        return isSuccess;
    }

    private boolean apiRequest(MyListRemoveApiPostRequest apiRequest) {
        return getByApi(apiRequest);
    }

    /**
     * Mirrors the add path: a null request returns false without sending, and only non-null ID
     * lists are copied onto the remove request.
     */
    public boolean request(MyListDataDeleteRequest dataRequest) {
        boolean isSuccess = false;
        if (dataRequest != null) {
            MyListRemoveApiPostRequest myListRemoveApiPostRequest = new MyListRemoveApiPostRequest();
            if (dataRequest.getProgramIdList() != null) {
                myListRemoveApiPostRequest.setProgramIdList(dataRequest.getProgramIdList());
            }
            if (dataRequest.getPersonIdList() != null) {
                myListRemoveApiPostRequest.setPersonIdList(dataRequest.getPersonIdList());
            }
            if (dataRequest.getMyListIdList() != null) {
                myListRemoveApiPostRequest.setMyListIdList(dataRequest.getMyListIdList());
            }
            addRequestPair(myListRemoveApiPostRequest, dataRequest);
            isSuccess = apiRequest(myListRemoveApiPostRequest);
        }
        return isSuccess;
    }

    private boolean apiRequest(MyListImportApiPostRequest apiRequest) {
        return getByApi(apiRequest);
    }

    /**
     * dataRequest must be non-null, because its source user ID is read without a check. The import
     * request is built from that ID alone.
     */
    public boolean request(MyListDataImportRequest dataRequest) {
        MyListImportApiPostRequest myListImportApiPostRequest =
                new MyListImportApiPostRequest(dataRequest.getSourceUserId());
        addRequestPair(myListImportApiPostRequest, dataRequest);
        return apiRequest(myListImportApiPostRequest);
    }

    /**
     * Answered at once from the config store, with no API call or cache read; the argument is not
     * used. Checked flags are whatever the store holds, not matched against the my list.
     */
    public DefaultMyListDataGetResponse request(DefaultMyListDataGetRequest defaultMyListDataGetRequest) {
        return new DefaultMyListDataGetResponse(createDefaultTalents(), createDefaultPrograms());
    }

    /**
     * Matches the catchup's my-list ID against the program IDs in the cached my list, and sets the
     * flag on the caller's own Catchup object. If the cache is missing, unparsable or has no
     * programs, the flag is left untouched. A null request or catchup yields a response holding
     * null. Example: cached programs "p1" and "p2" with a catchup my-list ID of "p2" gives true;
     * "p3" gives false.
     */
    public MyCatchupCheckResponse request(MyCatchupCheckRequest dataRequest) {
        Catchup catchup = null;
        if (dataRequest != null && dataRequest.getCatchup() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            catchup = dataRequest.getCatchup();
            if (myListApiResponse != null && myListApiResponse.getPrograms() != null) {
                List<String> myListProgramIds = new ArrayList<>();
                for (Program program : myListApiResponse.getPrograms()) {
                    myListProgramIds.add(program.getProgramId());
                }
                catchup.setMyListRegistered(myListProgramIds.contains(catchup.getMylistId()));
            }
        }
        return new MyCatchupCheckResponse(catchup);
    }

    /**
     * Same rule applied in place to each catchup in the caller's list. The same list object is
     * returned, and a null list or request gives null.
     */
    public MyCatchupsCheckResponse request(MyCatchupsCheckRequest dataRequest) {
        List<Catchup> catchups = null;
        if (dataRequest != null && dataRequest.getCatchups() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            catchups = dataRequest.getCatchups();
            if (myListApiResponse != null && myListApiResponse.getPrograms() != null) {
                List<String> myListProgramIds = new ArrayList<>();
                for (Program program : myListApiResponse.getPrograms()) {
                    myListProgramIds.add(program.getProgramId());
                }
                for(Catchup catchup : catchups) {
                    catchup.setMyListRegistered(myListProgramIds.contains(catchup.getMylistId()));
                }
            }
        }
        return new MyCatchupsCheckResponse(catchups);
    }

    /**
     * Compares the program's own ID with the cached program IDs and updates the caller's Program
     * in place. Without a usable cache the flag is left as it was.
     */
    public MyProgramCheckResponse request(MyProgramCheckRequest dataRequest) {
        Program program = null;
        if (dataRequest != null && dataRequest.getProgram() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            program = dataRequest.getProgram();
            if (myListApiResponse != null && myListApiResponse.getPrograms() != null) {
                List<String> myListProgramIds = new ArrayList<>();
                for (Program myListProgram : myListApiResponse.getPrograms()) {
                    myListProgramIds.add(myListProgram.getProgramId());
                }
                program.setMyListRegistered(myListProgramIds.contains(program.getProgramId()));
            }
        }
        return new MyProgramCheckResponse(program);
    }

    /**
     * Applies the single-program rule to every element of the given list in place, then returns
     * that same list.
     */
    public MyProgramsCheckResponse request(MyProgramsCheckRequest dataRequest) {
        List<Program> programs = null;
        if (dataRequest != null && dataRequest.getPrograms() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            programs = dataRequest.getPrograms();
            if (myListApiResponse != null && myListApiResponse.getPrograms() != null) {
                List<String> myListProgramIds = new ArrayList<>();
                for (Program myListProgram : myListApiResponse.getPrograms()) {
                    myListProgramIds.add(myListProgram.getProgramId());
                }
                for (Program program : programs) {
                    program.setMyListRegistered(myListProgramIds.contains(program.getProgramId()));
                }
            }
        }
        return new MyProgramsCheckResponse(programs);
    }

    /**
     * Persons are matched against the cached persons list, not the programs. A missing cache or a
     * null persons list leaves the flag unchanged.
     */
    public MyPersonCheckResponse request(MyPersonCheckRequest dataRequest) {
        Person person = null;
        if (dataRequest != null && dataRequest.getPerson() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            person = dataRequest.getPerson();
            if (myListApiResponse != null && myListApiResponse.getPersons() != null) {
                List<String> myListPersonIds = new ArrayList<>();
                for (Person myListPerson : myListApiResponse.getPersons()) {
                    myListPersonIds.add(myListPerson.getPersonId());
                }
                person.setMyListRegistered(myListPersonIds.contains(person.getPersonId()));
            }
        }
        return new MyPersonCheckResponse(person);
    }

    /**
     * Each person in the given list is flagged in place against the cached person IDs. A null list
     * or request yields a response with null.
     */
    public MyPersonsCheckResponse request(MyPersonsCheckRequest dataRequest) {
        List<Person> persons = null;
        if (dataRequest != null && dataRequest.getPersons() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            persons = dataRequest.getPersons();
            if (myListApiResponse != null && myListApiResponse.getPersons() != null) {
                List<String> myListPersonIds = new ArrayList<>();
                for (Person myListPerson : myListApiResponse.getPersons()) {
                    myListPersonIds.add(myListPerson.getPersonId());
                }
                for (Person person : persons) {
                    person.setMyListRegistered(myListPersonIds.contains(person.getPersonId()));
                }
            }
        }
        return new MyPersonsCheckResponse(persons);
    }

    /**
     * A link's my-list ID is compared with cached program IDs, the same as for catchups.
     */
    public MyLinkCheckResponse request(MyLinkCheckRequest dataRequest) {
        Link link = null;
        if (dataRequest != null && dataRequest.getLink() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            link = dataRequest.getLink();
            if (myListApiResponse != null && myListApiResponse.getPrograms() != null) {
                List<String> myListProgramIds = new ArrayList<>();
                for (Program myListProgram : myListApiResponse.getPrograms()) {
                    myListProgramIds.add(myListProgram.getProgramId());
                }
                link.setMyListRegistered(myListProgramIds.contains(link.getMyListId()));
            }
        }
        return new MyLinkCheckResponse(link);
    }

    /**
     * Every link in the list is updated in place by the single-link rule, and the list itself is
     * returned.
     */
    public MyLinksCheckResponse request(MyLinksCheckRequest dataRequest) {
        List<Link> links = null;
        if (dataRequest != null && dataRequest.getLinks() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            links = dataRequest.getLinks();
            if (myListApiResponse != null && myListApiResponse.getPrograms() != null) {
                List<String> myListProgramIds = new ArrayList<>();
                for (Program myListProgram : myListApiResponse.getPrograms()) {
                    myListProgramIds.add(myListProgram.getProgramId());
                }
                for (Link link : links) {
                    link.setMyListRegistered(myListProgramIds.contains(link.getMyListId()));
                }
            }
        }
        return new MyLinksCheckResponse(links);
    }

    /**
     * Handles a mixed list in one cache read. Unlike the single-type overloads, it only ever sets
     * the flag to true and never clears it, so a stale true survives. Catchups, programs and links
     * are matched against program IDs, and persons against person IDs. Any other model type is
     * left unchanged. A null programs or persons section in the cache just leaves that ID list
     * empty.
     */
    public MyListDataCheckResponse request(MyListDataCheckRequest dataRequest) {
        List<ApiDataModel> apiDataModels = null;
        if (dataRequest != null && dataRequest.getApiDataModels() != null) {
            MyListApiResponse myListApiResponse = createMyListApiResponseFromCache();
            apiDataModels = dataRequest.getApiDataModels();
            if (myListApiResponse != null) {
                List<String> myListProgramIds = new ArrayList<>();
                List<String> myListPersonIds = new ArrayList<>();

                if(myListApiResponse.getPrograms() != null) {
                    for (Program myListProgram : myListApiResponse.getPrograms()) {
                        myListProgramIds.add(myListProgram.getProgramId());
                    }
                }

                if (myListApiResponse.getPersons() != null) {
                    for (Person myListPerson : myListApiResponse.getPersons()) {
                        myListPersonIds.add(myListPerson.getPersonId());
                    }
                }

                // The instanceof chain stops at the first matching type, so each model is flagged
                // at most once.
                for (ApiDataModel apiDataModel : apiDataModels) {
                    if (apiDataModel instanceof Catchup) {
                        Catchup catchup = (Catchup) apiDataModel;
                        if (myListProgramIds.contains(catchup.getMylistId())) {
                            catchup.setMyListRegistered(true);
                        }
                    } else if (apiDataModel instanceof Program) {
                        Program program = (Program) apiDataModel;
                        if (myListProgramIds.contains(program.getProgramId())) {
                            program.setMyListRegistered(true);
                        }
                    } else if (apiDataModel instanceof Link) {
                        Link link = (Link) apiDataModel;
                        if (myListProgramIds.contains(link.getMyListId())) {
                            link.setMyListRegistered(true);
                        }
                    } else if (apiDataModel instanceof Person) {
                        Person person = (Person) apiDataModel;
                        if (myListPersonIds.contains(person.getPersonId())) {
                            person.setMyListRegistered(true);
                        }
                    }
                }
            }
        }
        return new MyListDataCheckResponse(apiDataModels);
    }

    /**
     * Returns true only when all five deletions report true. The non-short-circuit &= runs every
     * delete even after an earlier one fails. onRequestFinish does not use the result.
     */
    private boolean deleteMyListRelatedApiCache() {
        boolean isSuccess;
        //マイステーション
        isSuccess = cacheDbManager.deleteMyHomeApiCache();

        //マイキャッチアップ一覧api
        isSuccess &= cacheDbManager.deleteListMyListMyCatchupApiCache();

        //マイ番組一覧api
        isSuccess &= cacheDbManager.deleteListMyListMyProgramApiCache();

        //マイトピックス
        isSuccess &= cacheDbManager.deleteListMyListMyTopicApiCache();

        //おススメリスト
        isSuccess &= cacheDbManager.deleteListMyListRecommendApiCache();

        return isSuccess;
    }

}
