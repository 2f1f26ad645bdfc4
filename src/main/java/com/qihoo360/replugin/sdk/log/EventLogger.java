/*
 * Builds plugin event records (a type code, package name, version, a timestamp and optional error
 * text) in the static record methods and offers them to a static queue that any number of callers
 * can feed. Each EventLogger instance submits a consumer to a single-thread executor. The consumer
 * waits while paused is true, then turns each event into JSON and passes it through writeEvent to
 * two locations, each keyed by the app key. readEvents reads the files-directory copy if it
 * exists, otherwise the disk-location copy, one JSON event per line. clearEvents removes both
 * copies.
 */
package com.qihoo360.replugin.sdk.log;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.sdk.PluginConfig;
import com.qihoo360.replugin.sdk.c.d;
import com.qihoo360.replugin.sdk.model.Event;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {
	private static final String TAG = EventLogger.class.getSimpleName();

    /**
     * Static and shared by every instance and consumer; while true, the consumer holds each event
     * it has been handed before saving it.
     */
    public static boolean paused = false;

	/**
	 * Static, so events recorded before any EventLogger exists still queue up; the deque is built
	 * with no capacity, so offer only fails past Integer.MAX_VALUE entries.
	 */
	private static BlockingQueue<Event> eventQueue = new LinkedBlockingDeque<Event>();
	/**
	 * Only one thread runs the submitted consumers, so their saveEvent calls never overlap.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * Events are only ever saved by a consumer created here, so record calls made while no
	 * instance exists just accumulate in the queue.
	 */
	public EventLogger() {
		executor.submit(new EventConsumer(eventQueue));
	}
    /**
     * Writes the static flag, so it affects every instance. On unpause it must hold eventQueue's
     * monitor to call notifyAll, which wakes threads waiting on that object.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if(!paused) {
            synchronized (eventQueue) {
                eventQueue.notifyAll();
            }
        }
    }

	/**
	 * The prefix is concatenated before the empty check in enqueue, so a null error still produces
	 * the text "install:null".
	 */
	public static void recordInstall(String pluginName,
			int currentVersion, String error) {
		enqueue("5", pluginName, currentVersion, "install:" + error);
	}

	/**
	 * @param pluginName
     *            the name of the plugin
	 */
	public static void recordOther(String pluginName, String error) {
		// When d.c returns null nothing is recorded; otherwise the event takes the package name
		// and version from the returned info, not the name passed in.
		PluginInfo info = d.c(pluginName);
		if (info != null) {
			enqueue("5", info.getPackageName(), info.getVersion(), "other:" + error);
		}
	}

	/**
	 * Passes no error, so update events never carry an errmsg.
	 */
	public static void recordUpdate(String pluginName, int version) {
		enqueue("3", pluginName, version, null);
	}

	public static void recordLaunch(String pluginName,
			int currentVersion) {
		enqueue("1", pluginName, currentVersion, null);
	}

	/**
	 * Shared by all record methods. It stamps the event with com.qihoo360.replugin.sdk.c.a.a
	 * applied to the current date. A null or empty error leaves errmsg unset. offer does not block
	 * the caller.
	 */
	private static void enqueue(String type, String pluginName,
			int version, String error) {
		Event event = new Event();
		event.setType(type);
		event.setVersionCode(version);
		event.setPackageName(pluginName);
		event.setTime(com.qihoo360.replugin.sdk.c.a.a(new Date()));
		if (!TextUtils.isEmpty(error)) {
			event.setErrmsg(error);
		}
		if (EventLogger.eventQueue != null) {
			EventLogger.eventQueue.offer(event);
		}
	}

	/**
	 * Returns an empty list, never null, when there is no file or no line parses; it also logs how
	 * many milliseconds the load took.
	 */
	public List<Event> readEvents() {
		long start = System.currentTimeMillis();
		List<Event> list = loadEvents();
		Log.d(TAG, "read events use time :" + (System.currentTimeMillis() - start));
		return list;
	}

	private List<Event> loadEvents() {
		List<Event> list = new ArrayList<Event>();
        File f = null;
        // The files-directory copy wins whenever it exists; the disk-location copy is used only in
        // its absence, and if neither exists an empty list is returned.
        String dataPath = com.qihoo360.replugin.sdk.a.a().getFilesDir().getAbsolutePath();
        f = new File(dataPath, PluginConfig.getAppKey());
        if(f.exists()) {
            Log.d(TAG, "read event form data path");
        } else {
            String diskPath = com.qihoo360.replugin.sdk.c.b.a();
            f = new File(diskPath, PluginConfig.getAppKey());
            Log.d(TAG, "read event form disk path");
        }
        if(!f.exists()) {
            return list;
        }
		try {
			FileReader reader = new FileReader(f);
			BufferedReader br = new BufferedReader(reader);
			String line = null;
			// Each line is one JSON event; blank or malformed lines come back null from parseEvent
			// and are dropped, not counted as errors.
			while ((line = br.readLine()) != null) {
				Event event = parseEvent(line);
				if (event != null) {
					list.add(event);
				}
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.d(TAG, "stored event size is " + list.size());
		return list;
	}

	/**
	 * An inner, non-static class, so it can call the enclosing instance's saveEvent; it hands the
	 * queue to superclass a, whose code decides when a(Event) runs.
	 */
	private class EventConsumer extends a<Event> {

		public EventConsumer(BlockingQueue<Event> queue) {
			super(queue);
		}

        @Override
        protected void a(Event event) {
            try {
                // wait while logging is paused
                synchronized (a) {
                    while(paused) {
                            a.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "consume Event");
            saveEvent(event);
        }


	}

	/**
	 * Serializes and writes one event, logging the elapsed milliseconds.
	 */
	private void saveEvent(Event event) {
		long start = System.currentTimeMillis();
		String eventStr = toJsonString(event);
		writeEvent(eventStr);
		Log.d(TAG, "save event to file use time :"
				+ (System.currentTimeMillis() - start));
	}

	/**
	 * Returns null for empty input or a JSONException, so loadEvents skips that line; otherwise it
	 * returns whatever Event.fromJSON gives back.
	 */
	private Event parseEvent(String eventStr) {
		if (TextUtils.isEmpty(eventStr)) {
			return null;
		}
		Event event = null;
		try {
			JSONObject object = new JSONObject(eventStr);
			event = Event.fromJSON(object);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return event;
	}

	private String toJsonString(Event event) {
		return event.toJSON().toString();
	}

	/**
	 * Sends the same JSON to both locations so that either copy can serve loadEvents; an empty
	 * string writes nothing.
	 */
	private void writeEvent(String json) {
		if (!TextUtils.isEmpty(json)) {
			String dataFilePath = com.qihoo360.replugin.sdk.a.a().getFilesDir().getAbsolutePath();
			com.qihoo360.replugin.sdk.c.b.a(dataFilePath, PluginConfig.getAppKey(), json);
            Log.d(TAG, "write event to data :" + json);

			String diskFilePath = com.qihoo360.replugin.sdk.c.b.a();
			com.qihoo360.replugin.sdk.c.b.a(diskFilePath, PluginConfig.getAppKey(), json);
            Log.d(TAG, "write event to disk :" + json);
		}

	}

    /**
     * Deletes the app-key file through deleteFile on the object from a.a(), then passes the
     * disk-location file of the same name to c.b.a.
     */
    public void clearEvents() {
        com.qihoo360.replugin.sdk.a.a().deleteFile(PluginConfig.getAppKey());
        File f = null;
        String diskPath = com.qihoo360.replugin.sdk.c.b.a();
        f = new File(diskPath, PluginConfig.getAppKey());
        com.qihoo360.replugin.sdk.c.b.a(f);
    }

}
