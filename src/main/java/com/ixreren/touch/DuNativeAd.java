/*
 * Wraps a third-party native ad object that is reached only through reflection and exposes it as a
 * BaseAd. load creates the object once, hooks in a dynamic proxy as its listener and then calls
 * the object's load method. The proxy turns onError, onAdLoaded and onClick into status changes
 * and AdListener calls. Every accessor looks its method up by name on the live object and turns
 * any failure into an AdLoadException with the placement id and type, so calls made before load or
 * after destroy fail that way.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public class DuNativeAd extends BaseAd {
	private String placementId;
	private String unitId;
	private String extraData;

	/**
	 * Null until load runs createAdObject, and null again after a successful destroy; the
	 * accessors depend on it being set.
	 */
	private Object adObject;
	/**
	 * The proxy reads this at callback time, so it can be set before or after load; while it is
	 * null, the proxy only updates status.
	 */
	private AdListener adListener;

	public DuNativeAd(String placementId, String unitId, String timeOut) {
		this.placementId = placementId;
		this.unitId = unitId;
		this.extraData = timeOut;
	}

	@Override
	public String getPlacementId() {
		return placementId;
	}

	public String getExtraData() {
		return extraData;
	}

	@Override
	public String getTitle() throws AdLoadException {
		// When adObject is null, getClass throws NullPointerException, and the catch turns it into
		// an AdLoadException like any reflection failure.
		try {
			return (String) adObject.getClass().getMethod("getTitle")
					.invoke(adObject);
		} catch (Exception e) {
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public String getIconUrl() throws AdLoadException {
		try {
			return (String) adObject.getClass().getMethod("getIconUrl")
					.invoke(adObject);
		} catch (Exception e) {
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public String getImageUrl() throws AdLoadException {
		try {
			return (String) adObject.getClass().getMethod("getImageUrl")
					.invoke(adObject);
		} catch (Exception e) {
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public String getShortDesc() throws AdLoadException {
		try {
			return (String) adObject.getClass().getMethod("getShortDesc")
					.invoke(adObject);
		} catch (Exception e) {
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public int getAdChannelType() throws AdLoadException {
		try {
			// The reflective result is unboxed from Integer, so a null return also ends up as an
			// AdLoadException.
			return (Integer) adObject.getClass().getMethod("getAdChannelType")
					.invoke(adObject);
		} catch (Exception e) {
			ErrorLogger.log(e);
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public String getCallToAction() throws AdLoadException {
		try {
			return (String) adObject.getClass().getMethod("getCallToAction")
					.invoke(adObject);
		} catch (Exception e) {
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public void destroy() throws AdLoadException {
		if (adObject != null) {
			try {
				adObject.getClass().getMethod("destory").invoke(adObject);
				// adObject is cleared only after the destory call succeeds, so a failing call
				// leaves it set.
				adObject = null;
			} catch (Exception e) {
				throw new AdLoadException(placementId, getType(), e.getMessage());
			}
		}
	}

	@Override
	public void load() throws AdLoadException {
		// super.load runs outside the try, so an exception from it propagates unwrapped, before
		// any object is created.
		super.load();
		try {
			createAdObject();
			adObject.getClass().getMethod("load").invoke(adObject);
		} catch (Exception e) {
			ErrorLogger.log(e);
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	private void createAdObject() throws Exception {
		// Returning early when an object exists means repeated load calls reuse it and only call
		// its load method again.
		if (adObject != null) {
			return;
		}
		Class<?> cls = Class.forName("");
		Constructor<?> c = cls.getConstructor(Context.class, int.class,
				int.class);
		// The placement id must parse as an int; otherwise NumberFormatException reaches load's
		// catch and becomes an AdLoadException.
		adObject = c.newInstance(ActionContext.getContext(),
				Integer.parseInt(placementId), 1);

		Class<?> listenerClass = Class.forName("com.duapps.ad.DuAdListener");
		// getDeclaredMethod finds only a method declared on the object's own class, not an
		// inherited one.
		Method m = adObject.getClass().getDeclaredMethod("setMobulaAdListener",
				listenerClass);
		// The proxy implements the listener interface at runtime without a compile-time type, and
		// it routes every listener call to AdListenerProxy.invoke.
		Object o = Proxy.newProxyInstance(listenerClass.getClassLoader(),
				new Class<?>[] { listenerClass }, new AdListenerProxy());
		m.invoke(adObject, o);

	}

	@Override
	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	@Override
	public void registerView(View view) throws AdLoadException {
		try {
			adObject.getClass().getMethod("registerViewForInteraction", View.class)
					.invoke(adObject, view);
		} catch (Exception e) {
			ErrorLogger.log(e);
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public void registerView(View view, List<View> clickableViews)
			throws AdLoadException {
		try {
			adObject.getClass()
					.getMethod("registerViewForInteraction", View.class, List.class)
					.invoke(adObject, view, clickableViews);
		} catch (Exception e) {
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public View createAdChoicesView(Context context) throws AdLoadException {
		try {
			Class<?> cls = Class.forName("com.duapps.ad.DuAdChoicesView");
			Constructor<?> c = cls.getConstructor(Context.class,
					Class.forName(""), boolean.class);
			return (View) c.newInstance(context, adObject, true);
		} catch (Exception e) {
			throw new AdLoadException(placementId, getType(), e.getMessage());
		}
	}

	@Override
	public String getType() {
		return "";
	}

	class AdListenerProxy implements InvocationHandler {

		private AdListenerProxy() {
		}

		@Override
		public Object invoke(Object o, Method m, Object[] p) throws Throwable {
			// Dispatches on the method name only, so any listener method other than these three is
			// ignored.
			if (m.getName().equals("onError")) {
				status = 9003;
				Class error = Class.forName("com.duapps.ad.AdError");
				// The second argument is taken as the error object; its code and message are read
				// reflectively before the listener is notified.
				int code = (Integer) error.getMethod("getErrorCode").invoke(
						p[1]);
				String msg = (String) error.getMethod("getErrorMessage").invoke(
						p[1]);
				if (adListener != null) {
					adListener.onError(DuNativeAd.this, code, msg);
				}
			} else if (m.getName().equals("onAdLoaded")) {
				status = 9004;
				if (adListener != null) {
					adListener.onAdLoaded(DuNativeAd.this);
				}
			} else if (m.getName().equals("onClick")) {
				if (adListener != null) {
					adListener.onAdClicked(DuNativeAd.this);
				}
			}
			return null;
		}

	}
}
