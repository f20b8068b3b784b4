/*
 * Serves several roles chosen by how the caller uses value: a device feature list searched by
 * type, a provider whose result must be non-null, a settings parser picked by version, a
 * byte-array pool for copying a stream into a file, and a reflected field shown by toString when
 * kind is 8. Each role casts value on use, so a method that does not match the stored value fails
 * with a cast error.
 */
package app.camera2;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import config.Settings;
import device.DeviceFeature;
import inject.Provider;
import load.Encoder;
import load.Options;
import parse.DefaultSettingsParser;
import pool.ArrayPool;
import settings.SettingsV3Parser;
import util.Dependency;

/**
 * Holds a kind tag and a value; depending on the use, the value is a feature list,
 * a provider, a buffer pool, a settings parser or a reflected field.
 */
public final class TypedHolder implements Encoder, Provider {
  public final int kind;
  public Object value;

  public TypedHolder(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  public TypedHolder(ArrayList<DeviceFeature> interfaceExtensions) {
    // Feature lists are tagged kind 1 and copied, so later edits to the caller's list do not
    // change lookups.
    this(1, new ArrayList<>(interfaceExtensions));
  }

  @Override
  public Object get() {
    Dependency dependency = (Dependency) ((Provider) this.value).get();
    if (dependency == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dependency;
  }

  /**
   * Matches subclasses too, unlike findInstanceOf below, which requires the exact class.
   */
  public boolean hasInstanceOf(Class<?> required) {
    for (DeviceFeature item : (List<DeviceFeature>) this.value) {
      if (required.isAssignableFrom(item.getClass())) {
        return true;
      }
    }

    return false;
  }

  public DeviceFeature findInstanceOf(Class<?> required) {
    for (DeviceFeature item : (List<DeviceFeature>) this.value) {
      if (item.getClass() == required) {
        return item;
      }
    }

    return null;
  }

  public Settings parseSettings(JSONObject json) throws JSONException {
    // Version 3 uses the dedicated parser; every other version, including unknown ones, falls back
    // to the default parser, and a missing key throws JSONException.
    switch (json.getInt("settings_version")) {
      case 3:
        return new SettingsV3Parser().parse((SettingsV3Parser) this.value, json);

      default:
        return new DefaultSettingsParser().parse((SettingsV3Parser) this.value, json);
    }
  }

  @Override
  public boolean encode(Object data, File file, Options options) {
    var stream = (InputStream) data;
    var bytesArray = (byte[]) ((ArrayPool) value).get(65536, byte[].class);
    OutputStream os = null;
    boolean success = false;

    // Only a full copy reaches break copied and sets success; an IOException is logged and exits
    // through break failed, leaving false, and in both cases the finally block closes the file and
    // returns the 64 KiB buffer to the pool.
    failed: {
      copied: {
        try {
          os = new FileOutputStream(file);

          int read;
          while ((read = stream.read(bytesArray)) != -1) {
            os.write(bytesArray, 0, read);
          }

          os.close();
          break copied;
        } catch (IOException e) {
          if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
          }
        } finally {
          if (os != null) {
            try {
              os.close();
            } catch (IOException ignored) {
            }
          }

          ((ArrayPool) value).put(bytesArray);
        }
        break failed;
      }

      success = true;
    }

    return success;
  }

  @Override
  public String toString() {
    switch (kind) {
      // kind 8 wraps a reflected field
      case 8:
        return ((Field) value).toString();

      default:
        return super.toString();
    }
  }
}
