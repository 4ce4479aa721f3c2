/*
 * What an InfoProvider gives back: a value (ResultValues) or an error with its reason. The value
 * classes keep the names the providers call: create, construct and normalize return the raw value,
 * box, success and of wrap it.
 */
package atd.probe;

import java.util.List;

/**
 * The nested ErrorResult and ResultValues subclasses are the result kinds shown here; callers tell
 * them apart by type.
 */
public abstract class InfoResult {

    public static final class ErrorResult extends InfoResult {
        /**
         * The three reasons a provider can report in place of a value.
         */
        public enum ErrorReason { NULL_OR_BLANK, MISSING_PERMISSION, UNSUPPORTED_OR_DEPRECATED }

        private final ErrorReason reason;

        public ErrorResult(ErrorReason reason) {
            this.reason = reason;
        }

        public ErrorReason getReason() {
            return reason;
        }

        /**
         * Prints as Error(NULL_OR_BLANK) and so on, using the enum constant's name.
         */
        @Override
        public String toString() {
            return "Error(" + reason + ")";
        }
    }

    /**
     * Holds the value as a plain Object. Each subclass fixes its type through a private
     * constructor, so an instance can only come from the factory methods.
     */
    public abstract static class ResultValues extends InfoResult {
        /**
         * Package-private and final, so code in atd.probe can read it but nothing changes it after
         * construction.
         */
        final Object value;

        ResultValues(Object value) {
            this.value = value;
        }

        /**
         * String.valueOf turns a null value into the text "null" instead of throwing.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static final class StringValue extends ResultValues {
            private StringValue(String value) {
                super(value);
            }

            /**
             * create, construct and normalize return the argument unchanged and build no object;
             * only box, success and of make a StringValue.
             */
            public static String create(String value) {
                return value;
            }

            public static String construct(String value) {
                return value;
            }

            public static String normalize(String value) {
                return value;
            }

            /**
             * The one place a StringValue is made; success and of both delegate to it, so all
             * three give equal results.
             */
            public static StringValue box(String value) {
                return new StringValue(value);
            }

            public static StringValue success(String value) {
                return box(value);
            }

            public static StringValue of(String value) {
                return box(value);
            }

            /**
             * The cast cannot fail, since the private constructor only accepts a String; a null
             * value comes back as null.
             */
            public String getValue() {
                return (String) value;
            }
        }

        /**
         * The boolean is autoboxed to Boolean when stored. There is no getter, so outside
         * atd.probe the value shows only through toString.
         */
        public static final class BooleanValue extends ResultValues {
            private BooleanValue(boolean value) {
                super(value);
            }

            public static boolean create(boolean value) {
                return value;
            }

            public static boolean construct(boolean value) {
                return value;
            }

            public static boolean normalize(boolean value) {
                return value;
            }

            public static BooleanValue box(boolean value) {
                return new BooleanValue(value);
            }

            public static BooleanValue success(boolean value) {
                return box(value);
            }
        }

        /**
         * Has only create and box; the int is stored as an Integer.
         */
        public static final class IntValue extends ResultValues {
            private IntValue(int value) {
                super(value);
            }

            public static int create(int value) {
                return value;
            }

            public static IntValue box(int value) {
                return new IntValue(value);
            }
        }

        /**
         * Follows the same shape as BooleanValue for a long, with create, normalize, box and
         * success.
         */
        public static final class LongValue extends ResultValues {
            private LongValue(long value) {
                super(value);
            }

            public static long create(long value) {
                return value;
            }

            public static long normalize(long value) {
                return value;
            }

            public static LongValue box(long value) {
                return new LongValue(value);
            }

            public static LongValue success(long value) {
                return box(value);
            }
        }

        /**
         * Stores the float as a Float; construct passes it through and box wraps it.
         */
        public static final class NumericValue extends ResultValues {
            private NumericValue(float value) {
                super(value);
            }

            public static float construct(float value) {
                return value;
            }

            public static NumericValue box(float value) {
                return new NumericValue(value);
            }
        }

        /**
         * The list is stored as the reference passed in, not a copy, so later changes to that list
         * show in toString.
         */
        public static final class ListValue extends ResultValues {
            private ListValue(List<String> value) {
                super(value);
            }

            public static List<String> normalize(List<String> value) {
                return value;
            }

            /**
             * The only way to make a ListValue; normalize just returns its argument.
             */
            public static ListValue success(List<String> value) {
                return new ListValue(value);
            }
        }
    }
}
