package co.il.torritix.turkishsport.activities;

import co.il.torritix.turkishsport.entities.ServerConfiguration;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for Gson deserialization
class SplashScreen$2$1 extends TypeToken<List<ServerConfiguration>>
{
    final SplashScreen$2 outer;

    /**
     * The subclass keeps List<ServerConfiguration> available at runtime despite erasure. The outer
     * reference is only stored.
     */
    SplashScreen$2$1(final SplashScreen$2 outer)
    {
        super();
        this.outer = outer;
    }
}
