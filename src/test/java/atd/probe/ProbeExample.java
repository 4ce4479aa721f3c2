/*
 * Prints each probe's result, then round-trips the text of the result map through a sealer made
 * from a fresh P-256 key. The check after opening compares with a second toString of the same map,
 * which stays identical because Probes returns a sorted TreeMap.
 */
package atd.probe;

import atd.crypto.EcCurve;
import atd.keys.EcKey;
import atd.token.Sealer;
import atd.token.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The README's example: runs every probe on the (Robolectric) device, then seals their result and opens it again. */
@RunWith(RobolectricTestRunner.class)
public class ProbeExample {
    @Test
    public void run() throws Exception {
        Map<String, InfoResult> results = Probes.inspectAll(RuntimeEnvironment.getApplication());
        results.forEach((probe, result) -> System.out.println(probe + " = " + result));

        Sealer sealer = new EcKey("device", EcCurve.P256).createSealer();
        // Only the map's text is sealed, encoded as UTF-8 so that decoding the opened bytes gives
        // back the same characters.
        Token token = sealer.seal(results.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("sealed: " + token.getCiphertext().getEncoded().length() + " characters of ciphertext, tag " + token.getTag().getEncoded());
        String opened = new String(sealer.open(token), StandardCharsets.UTF_8);
        System.out.println("opened: " + (opened.equals(results.toString()) ? "the same " + results.size() + " results" : "DIFFERENT"));
    }
}
