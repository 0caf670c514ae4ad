package com.facebook.appevents.ml;

/** Flat float buffer for tensor values. */
public final class a {

    public static final a_2 d = new a_2();
    public int[] a_4;
    public int b;
    public float[] c;

    /**
     * Creates a tensor with specified shape.
     *
     * @param shape Shape of the tensor.
     */
    public a(int[] shape) {
        // b holds the element count and c the flat values, sized once from the shape.
        this.a_4 = shape;
        this.b = a_2.a(shape);
        c = new float[b];
    }

    /** Facilitates some operations on tensor shape functions. */
    public static final class a_2 {
        /** Returns number of elements in a flat tensor with given shape. */
        public static final int a(int[] shape) {
            // Product of all dimensions, e.g. [2, 3, 4] gives 24. A zero dimension gives 0 and an
            // empty shape throws.
            if (shape.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            } else {
                int accumulator = shape[0];
                int i = 1; // Since first operand is made accumulator for fold operation, start from 1
                for (int last = shape.length - 1; i <= last; i++) {
                    accumulator = accumulator * shape[i];
                }
                return accumulator;
            }
        }
    }
}
