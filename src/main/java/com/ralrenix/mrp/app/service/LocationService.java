package com.ralrenix.mrp.app.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKGeocoderAddressComponent;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.application.PointMEApplication;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;
import com.ralrenix.mrp.app.main.timeline.ApplicationTimeLineFagment;
import com.ralrenix.mrp.app.receiver.ShowLocationDialog;

import java.util.List;
import java.util.Locale;

import app.ui.SettingData;
import app.ui.SettingStore;

/**
 * Does a single location lookup. The first fix is turned into a place name, stored in the static
 * Location, shown on the timeline button and saved, and then the service stops itself.
 */
public class LocationService extends Service implements LocationListener,MKSearchListener {
	private LocationManager locManager;
	public static String Location;
	private Context context = null;
	private MKSearch mSearch = null;
	private final int SECONDS_TO_UP = 10000;
	private final int METERS_TO_UP = 10;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		
		mSearch = new MKSearch();
		mSearch.init(PointMEApplication.getMapManager(), this);
		
		locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (canGetLocation()) {
			init();
		} else {
			check();
		}		
	}
	
	@Override
	public void onDestroy() {
		locManager.removeUpdates(this);
		stopService(new Intent(getApplicationContext(), LocationService.class));
		super.onDestroy();
	}
	
	public void init() {
		// GPS is tried first. Network is requested only when GPS is disabled or has no last known
		// fix, so both can end up registered.
		if (!(LocationManager.GPS_PROVIDER != null
					&& requestUpdatesFromProvider(LocationManager.GPS_PROVIDER) != null))
				requestUpdatesFromProvider(LocationManager.NETWORK_PROVIDER);
	}
	
	/**
	 * Returns null when the provider is disabled. Otherwise it registers for updates (10 s, 10 m)
	 * and returns the last known fix, which may still be null.
	 */
	private Location requestUpdatesFromProvider(String provider) {
		Location location = null;
		if (locManager.isProviderEnabled(provider)) {
			locManager.requestLocationUpdates(provider, SECONDS_TO_UP, METERS_TO_UP, this);
			location = locManager.getLastKnownLocation(provider);
		}
		return location;
	}
	
	/**
	 * Neither provider is enabled, so the dialog activity is shown and the service stops without a
	 * fix.
	 */
	private void check() {
		try {
			Intent intent = new Intent(context, ShowLocationDialog.class);
			PendingIntent pending = PendingIntent.getActivity(
					getApplicationContext(), 0, intent,
					PendingIntent.FLAG_ONE_SHOT);
			pending.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
		stopService(new Intent(getApplicationContext(), LocationService.class));
	}
	
	@Override
	public void onLocationChanged(Location location) {		
		// Baidu reverse geocoding is used for "CN" and the platform Geocoder for everything else.
		// Both write Location later, after updates have been removed here.
		if ("CN".equalsIgnoreCase(userNetworkOperator())) {
			setBaiduMap(location);
		} else {
			setGeoLocation(location);
		}

		locManager.removeUpdates(this);
		stopService(new Intent(getApplicationContext(), LocationService.class));
	}
	
	/**
	 * An empty operator code (substring throws, mcc stays -1) or MCC 460 gives "CN". Any other
	 * code gives the SIM country ISO. With no telephony service, the locale country is used.
	 */
	private String userNetworkOperator() {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			String networkOperator = telephonyManager.getNetworkOperator();
			int mcc = -1;
			try {
				mcc = Integer.parseInt(networkOperator.substring(0, 3));
			} catch (Exception e) {}
			// 460 is the mobile country code of China
			if (mcc != 460 && !networkOperator.isEmpty()) {
				return telephonyManager.getSimCountryIso();
			}
			return "CN";
		}
		return context.getResources().getConfiguration().locale.getCountry();
	}
	
	private void setBaiduMap(Location location) {
		// GeoPoint takes microdegrees, for example 39.9 becomes 39900000.
		GeoPoint point = new GeoPoint(
				(int) (location.getLatitude() * 1e6),
				(int) (location.getLongitude() * 1e6));
		mSearch.reverseGeocode(point);
	}
	
	private void setGeoLocation(Location location) {
		Geocoder gc = new Geocoder(context, Locale.getDefault());
		try {
			List<Address> addresses = gc.getFromLocation(
					location.getLatitude(), location.getLongitude(), 1);
			if (addresses != null && addresses.size() > 0) {
				Address address = addresses.get(0);
				String province = address.getAdminArea();
				String city = address.getLocality();
                String subLocality = address.getSubLocality();
				// When admin area and locality are the same name, the sub-locality is used so the
				// label isn't just the province repeated. If either is null, city is used, and it
				// may itself be null.
				Location = (province == null || city == null || !province.equals(city)) ? city : subLocality;
				ApplicationTimeLineFagment.location_button.setText(String.format(context.getString(R.string.timeline_loc), Location));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ShowPopUp.show(context, context.getString(R.string.obtain_location_failed_message), 0);
		}
		
		// Location is static. If the lookup fails or finds no address, the earlier value stays and
		// is saved again.
		if (Location != null && !Location.isEmpty()) {
			SettingData appInfo = new SettingData();
			appInfo.addrTxt = (Location == null) ? "" : Location;
			SettingStore.saveAppInfo(context, appInfo);
		}			
	}
	
	private boolean canGetLocation() {
		boolean gps_enabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network_enabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return (gps_enabled || network_enabled);
	}

	@Override
	public void onStatusChanged(String provider, int status, final Bundle extras) {
		String str = "LocationService.onStatusChanged()" + provider + " status:" + status + " extras:" + extras;
	}

	@Override
	public void onProviderEnabled(String provider) {
		locManager.requestLocationUpdates(provider, SECONDS_TO_UP, METERS_TO_UP, this);
	}

	@Override
	public void onProviderDisabled(String provider) {
		// This removes updates from every provider for this listener, not only the one that was
		// disabled.
		locManager.removeUpdates(this);
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		// Any error leaves Location as it was.
		if (error != 0)
			return;
		// type 0: geocode result
		if (res.type == 0) {
			Locale.getDefault();
			res.geoPt.getLatitudeE6();
			res.geoPt.getLongitudeE6();
		}
		// type 1: reverse geocode result
		if (res.type == 1) {
			MKGeocoderAddressComponent component = res.addressComponents;
			if (component != null) {
				String city = component.city;
				String district = component.district;
				String province = component.province;
				
				// Order of preference is province, then district, then city.
				if (province != null && !province.isEmpty()) {
					Location = province;
					ApplicationTimeLineFagment.location_button.setText(String.format(context.getString(R.string.timeline_loc), Location));
				} else if (district != null && !district.isEmpty()) {
					Location = district;
					ApplicationTimeLineFagment.location_button.setText(String.format(context.getString(R.string.timeline_loc), Location));
				} else if (city != null && !city.isEmpty()) {
					Location = city;
					ApplicationTimeLineFagment.location_button.setText(String.format(context.getString(R.string.timeline_loc), Location));
				}
			}
		}
		if (Location != null && !Location.isEmpty()) {
			SettingData appInfo = new SettingData();
			appInfo.addrTxt = (Location == null) ? "" : Location;
			SettingStore.saveAppInfo(context, appInfo);
		}			
	}

	@Override
	public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {
	}
	@Override
	public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
	}
	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {
	}
	@Override
	public void onGetPoiDetailSearchResult(int arg0, int arg1) {
	}
	@Override
	public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1, int arg2) {
	}
	@Override
	public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
	}
	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {
	}
	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {
	}
}
