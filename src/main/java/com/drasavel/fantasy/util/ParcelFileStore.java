/*
 * Stores objects in app-private internal files by flattening them through an Android Parcel, and
 * reads a User back the same way. saveObject writes the value with writeValue and saves the
 * marshalled bytes. loadUser unmarshalls those bytes and reads them with readValue, so it reads
 * only what saveObject wrote for a User. The class holds no state beyond its lazily created
 * singleton.
 */
package com.drasavel.fantasy.util;

import android.content.Context;
import android.os.Parcel;

import com.drasavel.fantasy.model.entity.User;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ParcelFileStore {
    private static ParcelFileStore instance = null;

    private ParcelFileStore(){
    }

    public static synchronized ParcelFileStore getInstance(){
        if (null == instance){
            instance = new ParcelFileStore();
        }
        return instance;
    }

    public User loadUser(Context context, String fileName){
        User user = null;
        if (null != context) {
            Parcel parcel = Parcel.obtain();
            byte[] dataFromFile = null;
            FileInputStream in = null;
            try {
                in = context.openFileInput(fileName);
                // The buffer is sized from available() and filled in one read call, then
                // unmarshall copies those bytes into the parcel.
                dataFromFile = new byte[in.available()];
                in.read(dataFromFile);
                parcel.unmarshall(dataFromFile, 0, dataFromFile.length);
                // Unmarshalling leaves the position at the end of the data, so it is rewound
                // first; without this readValue would start past the data.
                parcel.setDataPosition(0);
                user = (User) parcel.readValue(User.class.getClassLoader());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                parcel.recycle();
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return user;
    }

    public boolean saveObject(Context context, Object objectToSave, String fileName) {
        boolean success = false;
        if (null != context) {
            Parcel dataParcel = Parcel.obtain();
            try {
                dataParcel.writeValue(objectToSave);
                // MODE_PRIVATE replaces any existing file of that name with the new bytes.
                FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                out.write(dataParcel.marshall());
                out.flush();
                out.close();
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
            } finally {
                dataParcel.recycle();
            }
        }
        return success;
    }
}
