package com.telriren.android.result;

/** A call's outcome: the result it produced, whose data may be absent. */
public class ResultWrapper {

    private final Result result;

    public ResultWrapper(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /** One result and the data it carries. */
    public static class Result {
        private final Object data;

        public Result(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
