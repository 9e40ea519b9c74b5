/*
 * Checks how ApiResponse.resolveStatus turns a status code, data and error into the status callers
 * see.
 */
package app.result.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;

public class ApiResponseTest {

    /**
     * Subclassed only so the test can call both constructors.
     */
    private static class Result extends ApiResponse<String> {
        Result(int statusCode, String data) {
            super(statusCode, data);
        }

        Result(int statusCode, Throwable error) {
            super(statusCode, error);
        }
    }

    @Test
    public void resolveStatusTurnsEmptyOkInto404AndIoFailuresIntoMinus200() {
        Result ok = new Result(200, "page");
        assertEquals(200, ok.resolveStatus());
        assertEquals("page", ok.getFirst());

        // A 200 that carries no data resolves to 404.
        Result empty = new Result(200, (String) null);
        assertEquals(404, empty.resolveStatus());
        // A second call gives the same result.
        assertEquals(404, empty.resolveStatus());

        // Only an IOException becomes -200; another error keeps the given 0, and a 500 without
        // data stays 500 because only a 200 becomes 404.
        assertEquals(-200, new Result(0, new IOException("offline")).resolveStatus());
        assertEquals(0, new Result(0, new IllegalStateException("bad json")).resolveStatus());
        assertEquals(500, new Result(500, (String) null).resolveStatus());
    }
}
