package com.velnolio.requestdata;

/**
 * The kinds a request is made of: its HTTP method and the error it can end with.
 */
public class RequestMethod {

    public enum HttpMethod {
        GET, POST
    }

    public static class RequestError {
        public enum ErrorType {
            /**
             * RequestTask maps LoadResult to these by name, so the names must match LoadResult's
             * constants.
             */
            LOAD_NET_DISCONNENT, LOAD_CANCEL, LOAD_MISTAKE, LOAD_EXCEPTION
        }
    }

    /**
     * Receives the answer of a request by its request code.
     */
    public interface Callback {
        /**
         * Both callbacks receive the request code, so one callback can serve several requests.
         */
        void success(int requestCode, String result);

        void mistake(int requestCode, RequestError.ErrorType type, String error);
    }
}
