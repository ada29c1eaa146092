// Stand-in for the maker's network library's call (shrunk name b9.s_2): c0 enqueues a GET of the address
// that the setting "networklibs.url" names, parses the JSON body and answers on the main looper. The
// address the app passes is not used; with the setting unset the call fails at once, without I/O.
package b9;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class s_2 {
    public static final String ADDRESS_SETTING = "networklibs.url";
    private final Class<?> type;

    public s_2(Class<?> type) {
        this.type = type;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void c0(e_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String address = System.getProperty(ADDRESS_SETTING);
        if (address == null || address.isEmpty()) {
            callback.onFailure(new IOException("No address set in " + ADDRESS_SETTING));
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    Object body = new Gson().fromJson(reader, type);
                    main.post(() -> callback.onResponse(new r_2(body), this));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
