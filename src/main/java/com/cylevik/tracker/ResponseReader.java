/*
 * Reads the whole body of an Apache HttpResponse into one string, line by line.
 */
package com.cylevik.tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

public class ResponseReader {
    /**
     * Synchronized on the class, so only one body is read at a time. Every line gets "\n"
     * appended, so "\r\n" endings become "\n" and the result always ends with a newline. Any
     * exception, including one from a null entity, returns "Error" instead.
     */
    public static synchronized String readBody(HttpResponse resp) {
        InputStream is = null;
        try {
            is = resp.getEntity().getContent();
            BufferedReader buffer = new BufferedReader(
                    new InputStreamReader(is));

            String text = "";
            StringBuilder entityText = new StringBuilder();

            while ((text = buffer.readLine()) != null) {
                entityText.append(text + "\n");
            }

            is.close();

            return entityText.toString();
        } catch (Exception e) {
            return "Error";
        } finally {
            // The stream is closed again here so that it is released when reading fails partway
            // through.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
