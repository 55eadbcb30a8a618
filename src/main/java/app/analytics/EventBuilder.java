package app.analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import entities.EventListener;

import api.UploadService;

import transport.EncodedPayload;
import transport.EventRecord;

import crypto.Decryptor;

import com.valmenex.ValmeNex;

import contexts.ContextProvider;

import network.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

import store.SafePair;

import org.json.JSONObject;

import factory.FactoryProvider;

import logging.Logger2;

import app.integrity.DefaultsHolder;
import app.integrity.DelegatingProvider;

import inject.CachedProvider;
import inject.Provider;

import util.DeviceInfo;

import settings.SettingsHolder;

/**
 * Builds an EventRecord from fields set one by one, and also serves as three unrelated
 * constructors. Each fills the same Object-typed fields with different kinds of values, so a
 * field's type depends on which constructor ran.
 */
public final class EventBuilder {
    public Object context;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object transportName;

    public EventBuilder() {
        super();
    }

    /**
     * Lists every missing required property in one exception. Example: with transportName and
     * uptimeMillis unset the message is "Missing required properties: transportName uptimeMillis".
     * context is not checked and may reach EventRecord as null.
     */
    public final EventRecord build() {
        String concat = null;
        concat = this.transportName == null ? " transportName" : "";
        if (this.encodedPayload == null) concat = String.valueOf(concat).concat(" encodedPayload");
        if (this.eventMillis == null) concat = StringHelper.concat2(concat, " eventMillis");
        if (this.uptimeMillis == null) concat = StringHelper.concat2(concat, " uptimeMillis");
        if (this.autoMetadata == null) concat = StringHelper.concat2(concat, " autoMetadata");
        if (!concat.isEmpty()) throw new IllegalStateException("Missing required properties:" + concat);

        // The casts assume the fields were filled through the setters; values left by the other
        // constructors are not of these types.
        return new EventRecord(((String)this.transportName), (Integer)this.context, ((EncodedPayload)this.encodedPayload), (Long)this.eventMillis, (Long)this.uptimeMillis, (Map)this.autoMetadata);
    }

    public final Map getAutoMetadata() {
        Map metadata = (Map)this.autoMetadata;
        // addAutoMetadata goes through here, so adding metadata before the map is set throws
        // IllegalStateException.
        if (metadata == null) throw new IllegalStateException("Property \"autoMetadata\" has not been set");

        return metadata;
    }


    public final void setEncodedPayload(EncodedPayload encodedPayLoad) {
        // Null is rejected here, so the null check in build only ever reports a property that was
        // never set.
        if (encodedPayLoad == null) throw new NullPointerException("Null encodedPayload");

        this.encodedPayload = encodedPayLoad;
    }

    public final void setTransportName(String name) {
        if (name == null) throw new NullPointerException("Null transportName");

        this.transportName = name;
    }

    /**
     * Sends one upload as soon as it is built. The listener is stored in uptimeMillis and the
     * Decryptor in eventMillis.
     */
    public EventBuilder(Context context, String opt, EventListener listener, int code) {
        super();
        try {
            this.context = context;
            this.eventMillis = new Decryptor(5);
            this.uptimeMillis = listener;
            this.transportName = opt;
            try {
                // Collects device and user details, then uploads them encrypted
                encodedPayload = new JSONObject();
                ((JSONObject)encodedPayload).put("GHJKAO", opt);
                ((JSONObject)encodedPayload).put("LNKUIO", context.getSharedPreferences(ValmeNex.getInstance().getPName(),
                        0).getString("APP_ID", ""));
                ((JSONObject)encodedPayload).put("KVHFYI", context.getSharedPreferences(ValmeNex.getInstance().getPName(),
                        0).getString("UUID", ""));
                ((JSONObject)encodedPayload).put("NKOWEG", context.getSharedPreferences(ValmeNex.getInstance().getPName(),
                        0).getString("GAID", ""));
                ((JSONObject)encodedPayload).put("WSEDRG", context.getSharedPreferences(ValmeNex.getInstance().getPName(),
                        0).getString("USER_ID", ""));

                ((JSONObject)encodedPayload).put("EDRFTGP", code);
                ((JSONObject)encodedPayload).put("BGHNH56", Build.MODEL);
                ((JSONObject)encodedPayload).put("GGHNH56", Build.BRAND);
                ((JSONObject)encodedPayload).put("BGNNH56", Build.MANUFACTURER);
                ((JSONObject)encodedPayload).put("BGHNH99", Build.DEVICE);
                ((JSONObject)encodedPayload).put("JKL54G", Build.VERSION.RELEASE);
                ((JSONObject)encodedPayload).put("CVB23E", "1.0.3");
                ((JSONObject)encodedPayload).put("BARNI", context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("todayOpen", 0));

                ((JSONObject)encodedPayload).put("WANKIA", context.getSharedPreferences(ValmeNex.getInstance().getPName(),
                        0).getInt("totalOpen", 0));

                ((JSONObject)encodedPayload).put("23ERF3", Settings.Secure.getString(context.getContentResolver(), "android_id"));
                ((JSONObject)encodedPayload).put("123WSEDF", DeviceInfo.getDeviceId(((Context)this.context)));
                // code is overwritten after its caller-supplied value was stored. The random value
                // is sent both inside the payload and as the second upload argument.
                code = DeviceInfo.randomInt();
                ((JSONObject)encodedPayload).put("RANDOM", code);
                // The payload is encrypted with the same Decryptor kept in eventMillis, then
                // encoded, before it is sent. The result arrives through CallbackDispatcher.
                ServiceFactory.getInstance().create(UploadService.class).upload(context.getSharedPreferences(ValmeNex.getInstance().getPName(),
                        0).getString("USER_ID", ""), String.valueOf(code),
                        Decryptor.encode(((Decryptor)this.eventMillis).encrypt(((JSONObject)this.encodedPayload).toString())))
                        .enqueue(new CallbackDispatcher(this, 3));

                return;
            }
            catch(Exception exception) {
                // Any failure while building or sending is printed and swallowed, so the
                // constructor still returns normally with whatever fields were already set.
                exception.printStackTrace();
                return;
            }
        }
        catch(Throwable throwable) {
            throw throwable;
        }
    }

    public final void addAutoMetadata(String key, String value) {
        this.getAutoMetadata().put(key, value);
    }

    /**
     * Wires a provider graph. Order matters because each provider takes the ones built before it.
     * context holds this builder, not the Context.
     */
    public EventBuilder(Context context) {
        super();
        this.context = this;
        // Rejected before any provider is created, so a null Context builds nothing.
        if(context == null) throw new NullPointerException("instance cannot be null");

        this.encodedPayload = new ContextProvider(context);
        SettingsHolder settings = DefaultsHolder.instance;
        Provider settingsProvider = settings;
        // Wraps only when not already a CachedProvider, so an existing cache is never wrapped
        // twice.
        if (!(settingsProvider instanceof CachedProvider)) {
            settingsProvider = new CachedProvider(settings);
        }
        this.eventMillis = settingsProvider;

        Provider contextProvider = (Provider) this.encodedPayload;
        DelegatingProvider delegating = new DelegatingProvider(contextProvider, settingsProvider, 1);
        Provider uptimeProvider = delegating;
        if (!(uptimeProvider instanceof CachedProvider)) {
            uptimeProvider = new CachedProvider(delegating);
        }
        this.uptimeMillis = uptimeProvider;

        FactoryProvider factory = new FactoryProvider(uptimeProvider, 21);
        Provider metadataProvider = factory;
        if (!(metadataProvider instanceof CachedProvider)) {
            metadataProvider = new CachedProvider(factory);
        }
        this.autoMetadata = metadataProvider;

        // Combines the cached uptime and metadata providers. The result is cached in
        // transportName.
        DelegatingProvider combined = new DelegatingProvider(uptimeProvider, metadataProvider, 0);
        Object transportProvider = combined;
        this.transportName = !(transportProvider instanceof CachedProvider) ? new CachedProvider(combined) : transportProvider;
    }

    /**
     * Holds two empty maps and an AssetManager taken from the host view.
     */
    public EventBuilder(Drawable.Callback view) {
        super();
        this.context = new SafePair();
        this.encodedPayload = new HashMap();
        this.eventMillis = new HashMap();
        this.transportName = ".ttf";
        this.autoMetadata = null;
        // Callbacks that are not Views leave uptimeMillis null, so there is no AssetManager to
        // load assets from.
        if(!(view instanceof View)) {
            Logger2.log("LottieDrawable must be inside of a view for images to work.");
            this.uptimeMillis = null;
            return;
        }

        this.uptimeMillis = ((View)view).getContext().getAssets();
    }
}
