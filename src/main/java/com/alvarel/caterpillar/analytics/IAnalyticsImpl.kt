/*
 * Implements the analytics client: the companion's init builds a single instance, and its
 * constructor starts session setup on an IO coroutine. initSession gathers device and app details,
 * builds a sync work request that carries them, sets sessionId and logs session_start. Each later
 * logEvent merges user, event and default params, stores the event in the background, and enqueues
 * the sync work when none is pending. Events logged before sessionId is set are dropped with an
 * error log.
 */
package com.alvarel.caterpillar.analytics

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.alvarel.caterpillar.analytics.client.main.IAnalytics
import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.EventSyncWork

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IAnalyticsImpl(
    private val application: Application,
    private val appKey: String,
    transformer: ParamsMapper,
    repo: EventStorage,
    networkRepository: NetworkEventSender,
    sharedPrefHelper: SharedPrefHelper,
    workerManager: WorkManager,
    alarmManager: AlarmScheduler,
) : IAnalytics {

    private lateinit var sessionId: String
    private var syncWorkRequest: OneTimeWorkRequest? = null
    /**
     * Requires a connected network, so the sync work waits until the device is online.
     */
    private val constraints: Constraints

    private val transformer: ParamsBuilder = transformer
    private val repo: EventHandler = repo
    private val sharedPrefHelper: SessionStore = sharedPrefHelper
    private val workManager: WorkManager = workerManager

    /**
     * Lifecycle-derived events go through logEvent, so they get the same session check and sync
     * scheduling as client events.
     */
    private val lifecycleCallbacks =
        AnalyticsLifecycleCallbacks { name, params -> logEvent(name, params) }

    private val scope = CoroutineScope(Dispatchers.IO)

    private var userProperties: Bundle? = Bundle()
    private var defaultParams: Bundle? = Bundle()

    init {
        constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        scope.launch { initSession() }
    }

    override fun isInitialized(): Boolean = ::sessionId.isInitialized

    override fun logEvent(key: String, bundle: Bundle) {
        if (!::sessionId.isInitialized) {
            Log.e("HCMB_LOGGER", "Wait for SDK to initialize before sending events.")
            return
        }
        logEventInternal(
            key, bundle
        )
        // get() blocks the calling thread until WorkManager answers; the info is null when no work
        // with this id is known.
        val workInfo = workManager.getWorkInfoById(WORKER_MAN_UNIQUE_SYNC_JOB_UUID).get()
        // Enqueue the sync job only when there is none yet or the previous one has finished.
        if (workInfo?.state?.isFinished != false) {
            syncWorkRequest?.let {
                // KEEP leaves an already enqueued work under this unique name in place instead of
                // replacing it.
                workManager.beginUniqueWork(
                    "483eec74-29f4-11ee-be56-0242ac120002", ExistingWorkPolicy.KEEP, it
                ).enqueue()
            }
        }
    }

    private fun logEventInternal(name: String, params: Bundle) {
        // User properties, the event's own params and default params are combined by the
        // transformer; a null bag is replaced by an empty one.
        val params = transformer.buildParams(
            userProperties ?: Bundle(), params, defaultParams ?: Bundle()
        )
        // Storing runs on the IO scope, so this returns before the event reaches repo.
        scope.launch {
            repo.handle(appKey, HoneycombSignal(name, sessionId, params))
        }
    }

    internal suspend fun initSession() {
        val appContext = application.applicationContext
        // sendEnabled decides whether the advertising id may be used as the device id.
        val req = appContext.getCreateSessionRequest(sendEnabled, sharedPrefHelper)
        val inputData =
            Data.Builder().putString("session_details", Gson().toJson(req)).putString(
                "app_id", appKey
            ).build()
        // The fixed id lets logEvent look up this work's state; the session JSON and app key reach
        // EventSyncWork as input data.
        syncWorkRequest = OneTimeWorkRequest.Builder(EventSyncWork::class.java).setId(WORKER_MAN_UNIQUE_SYNC_JOB_UUID)
            .setInputData(inputData).setConstraints(constraints).build()

        // Assigned only after syncWorkRequest is built, and logEvent checks sessionId before it
        // uses the request.
        sessionId = req.sessionId
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        logEventInternal("session_start", Bundle().apply {
            putLong("at", System.currentTimeMillis())
        })
        // When the store reports active, first_open is logged too, and then the store is cleared.
        if (sharedPrefHelper.isActive()) {
            logEventInternal("first_open", Bundle().apply {
                putLong("at", System.currentTimeMillis())
            })
            sharedPrefHelper.clear()
        }
    }

    override fun removeUserProperty(key: String) {
        userProperties?.remove(key)
    }

    override fun setUserId(value: String) {
        // The user id is kept as an ordinary user property under app_uid, so it goes to the
        // transformer with later events.
        userProperties?.putString("app_uid", value)
    }

    override fun setUserProperty(key: String, value: String) {
        userProperties?.putString(key, value)
    }

    override fun defaultParameters(bundle: Bundle) {
        defaultParams = bundle
    }

    companion object AnalyticsInitializer {
        var sendEnabled = true

        /** The fixed id of the sync work: logEvent looks it up, initSession builds the request with it. */
        val WORKER_MAN_UNIQUE_SYNC_JOB_UUID: java.util.UUID = java.util.UUID.fromString("483eec74-29f4-11ee-be56-0242ac120002")

        var instance: IAnalytics? = null

        fun init(context: Application, appId: String) {
            // Later calls are ignored, so the first application and app id are kept.
            if (instance != null) return
            instance = IAnalyticsImpl(
                application = context,
                appKey = appId,
                transformer = ParamsMapper.Factory.create(),
                repo = EventStorage.Factory.create(context),
                networkRepository = NetworkEventSender.instance,
                sharedPrefHelper = SharedPrefHelper.Factory.create(context),
                workerManager = WorkManager.getInstance(context),
                alarmManager = AlarmScheduler(context)
            )
        }
    }
}
