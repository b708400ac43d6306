/*
 * The first constructor call fills a static UUID, reading the stored value if there is one or else
 * making and storing one. Later instances only return that value.
 */
package com.lannetia.utilslibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * One UUID per installation: made from ANDROID_ID when there is one, else random, and kept in
 * shared preferences so it stays the same.
 */
public class DeviceUuidFactory {
  private static final String PREFS_FILE = "device_id";
  private static final String PREFS_DEVICE_ID = "device_id";
  private static UUID uuid;

  public DeviceUuidFactory(Context context) {
    // Locks the class, so concurrent first constructions compute and store the UUID once.
    synchronized (DeviceUuidFactory.class) {
      if (uuid != null) return;
      SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
      String stored = prefs.getString(PREFS_DEVICE_ID, null);
      if (stored != null) {
        uuid = UUID.fromString(stored);
        return;
      }
      String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always yields the same UUID.
      uuid = androidId != null && !androidId.isEmpty()
          ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
          : UUID.randomUUID();
      // apply writes asynchronously; the static field already holds the value for this process.
      prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
    }
  }

  public UUID getDeviceUuid() {
    return uuid;
  }
}
