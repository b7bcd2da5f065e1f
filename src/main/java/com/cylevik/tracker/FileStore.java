/*
 * Persists one Java-serialized object per file under a given directory and reads it back. save
 * writes the object with ObjectOutputStream, and load reads it with ObjectInputStream.
 * loadOrCreate makes the directory first and then delegates to load. Every failure is logged and
 * swallowed: load then returns null and save returns normally.
 */
package com.cylevik.tracker;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileStore {
    private Context context;

    /**
     * Tag for the Log.e messages written by load and save.
     */
    public String logTag = "fileHandler";

    public FileStore(Context context) {
        this.context = context;
    }

    /**
     * load the object specicied in the setting file
     *
     * @return (Object) the loaded object
     */
    public Object load(File settingsFileDirectory, String settingsFileName) {
        // Stays null when the file is missing, cannot be read, or holds a class that is not on the
        // classpath.
        Object loadedSettings = null;
        File savefile = new File(settingsFileDirectory, settingsFileName);
        // When the file does not exist, nothing is opened and null is returned.
        if (savefile != null && savefile.exists()) {
            ObjectInputStream oStream = null;
            BufferedInputStream buffer = null;
            try {
                buffer = new BufferedInputStream(new FileInputStream(savefile));

                oStream = new ObjectInputStream(buffer);
                loadedSettings = oStream.readObject();

            } catch (IOException e) {
                Log.e(logTag, "setting file not read:" + e);
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                Log.e(logTag, "setting file not read:" + e);
                e.printStackTrace();
            }

            // Closing the object stream also closes the buffer and file stream beneath it. The
            // buffer is closed directly only when the object stream was never built, for example
            // when reading the stream header failed.
            try {
                if (oStream != null) {
                    oStream.close();
                } else if (buffer != null) {
                    buffer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return loadedSettings;
    }

    /**
     * create a new save file
     */
    public void save(Serializable dataToSave, File settingsFileDirectory, String settingsFileName) {
        // mkdir creates only the last directory level and its result is not checked; a missing
        // parent makes the file creation below throw into the catch.
        settingsFileDirectory.mkdir();

        /* create a new file */
        try {
            File settingsFile = new File(settingsFileDirectory, settingsFileName);
            // createNewFile does nothing to an existing file, but the FileOutputStream below
            // truncates it, so save always overwrites the previous object.
            settingsFile.createNewFile();

            FileOutputStream fOut = new FileOutputStream(settingsFile);
            try {
                // If building the object stream or writing throws, the finally still closes the
                // file stream before the error reaches the outer catch.
                ObjectOutputStream oStream = new ObjectOutputStream(fOut);

                oStream.writeObject(dataToSave);
                oStream.close();
            } finally {
                fOut.close();
            }

        } catch (Exception e) {
            Log.e(logTag, "setting file not created:" + e);
            e.printStackTrace();
        }

    }

    /**
     * make sure the settings directory exists, then load the chosen setting file
     *
     * @return (Object) the loaded object, or null if none could be read
     */
    public Object loadOrCreate(File settingsFileDirectory, String settingsFileName) {
        // Only the directory is created here; a missing file still yields null, and no file is
        // written.
        settingsFileDirectory.mkdir();
        return load(settingsFileDirectory, settingsFileName);
    }
}
