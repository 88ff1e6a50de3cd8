/*
 * Parcelable value holder for starting a React Native application: the application, asset and main
 * module names, a parameter Bundle, a bundle path and a debuggable flag. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together or
 * fields will shift.
 */
package br.com.bb.android.reactnative.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ReactNativeBundle implements Parcelable {

	private String applicationName;
	private String assetName;
	private String mainModuleName;
	private Bundle parameterBundle;
	private String bundlePath;
	private Boolean isDebuggable;

	public ReactNativeBundle(String applicationName, String assetName, String mainModuleName, Bundle parameterBundle) {
		// The four-argument form defaults bundlePath to "" and isDebuggable to false.
		this(applicationName, assetName, mainModuleName, parameterBundle, "", false);
	}

	public ReactNativeBundle(String applicationName, String assetName, String mainModuleName, Bundle parameterBundle, String bundlePath, Boolean isDebuggable) {
		this.applicationName = applicationName;
        this.assetName = assetName;
		this.mainModuleName = mainModuleName;
        this.parameterBundle = parameterBundle;
        this.bundlePath = bundlePath;
        this.isDebuggable = isDebuggable;
    }

	protected ReactNativeBundle(Parcel in) {
		applicationName = in.readString();
		assetName = in.readString();
		mainModuleName = in.readString();
		parameterBundle = in.readBundle();
		bundlePath = in.readString();
		// Any nonzero byte reads back as true, matching the 1 or 0 written below.
		isDebuggable = in.readByte() != 0;
	}

	/**
	 * Android uses CREATOR to rebuild instances from a Parcel, for example when they travel in an
	 * Intent.
	 */
	public static final Creator<ReactNativeBundle> CREATOR = new Creator<ReactNativeBundle>() {
		@Override
		public ReactNativeBundle createFromParcel(Parcel in) {
			return new ReactNativeBundle(in);
		}

		@Override
		public ReactNativeBundle[] newArray(int size) {
			return new ReactNativeBundle[size];
		}
	};

	public String getApplicationName() {
		return applicationName;
	}

	public String getAssetName() {
		return assetName;
	}

	public String getMainModuleName() {
		return mainModuleName;
	}

	public Bundle getParameterBundle() {
		return parameterBundle;
	}

	public Boolean getIsDebuggable() {
		return isDebuggable;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(applicationName);
		dest.writeString(assetName);
		dest.writeString(mainModuleName);
		dest.writeBundle(parameterBundle);
		dest.writeString(bundlePath);
		// isDebuggable is unboxed here, so it must be non-null when the object is written.
		dest.writeByte((byte) (isDebuggable ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setIsDebuggable(boolean isDebuggable) {
    	this.isDebuggable = isDebuggable;
	}
}
