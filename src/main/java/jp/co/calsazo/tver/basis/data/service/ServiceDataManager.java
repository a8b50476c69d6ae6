/*
 * Answers service queries synchronously from MasterDbManager. Java picks the request overload by
 * the argument's static type. A typed subclass request reaches its own method and its dedicated
 * MasterDbManager query. A request held as ServiceDataGetRequest goes to the generic method, which
 * filters by getType, or returns every service when the type is null.
 */
package jp.co.calsazo.tver.basis.data.service;

import android.content.Context;

import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.sqlite.master.MasterDbManager;

public class ServiceDataManager extends DataManager {
	private static final String TAG = ServiceDataManager.class.getSimpleName();

	/**
	 * Created only for a non-null context; otherwise every request call throws
	 * NullPointerException.
	 */
	private MasterDbManager masterDbManager;

	public ServiceDataManager(Context applicationContext) {
		if (applicationContext != null) {
			this.applicationContext = applicationContext;
			this.masterDbManager = new MasterDbManager(applicationContext);
		}
	}

	public ServiceDataGetResponse request(ServiceDataGetRequest request) {
		// A request with no type set asks for all services. For example, a
		// VodServiceDataGetRequest held as the base type skips this branch and is filtered by type
		// vod.
		if (request.getType() == null) {
			return new ServiceDataGetResponse(masterDbManager.getServices());
		}
		return new ServiceDataGetResponse(
				masterDbManager.getServicesByType(request.getType()));
	}

	public BsServiceDataGetResponse request(BsServiceDataGetRequest request) {
		return new BsServiceDataGetResponse(masterDbManager.getBsServices());
	}

	public DttvServiceDataGetResponse request(DttvServiceDataGetRequest request) {
		return new DttvServiceDataGetResponse(masterDbManager.getDttvServices());
	}

	public OndemandServiceDataGetResponse request(
			OndemandServiceDataGetRequest request) {
		return new OndemandServiceDataGetResponse(
				masterDbManager.getOndemandServices());
	}

	public VodServiceDataGetResponse request(VodServiceDataGetRequest request) {
		return new VodServiceDataGetResponse(masterDbManager.getVodServices());
	}

	@Override
	public void cancelRequests() {
	}
}
