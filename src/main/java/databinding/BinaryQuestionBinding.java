package databinding;

/**
 * Merged class. Kind 26: view binding of fragment_binary_question (u the root, v the native ad
 * template). Kind 14: builder of a rollout variant (u the rollout id, v the variant id), built by d().
 */
public final class BinaryQuestionBinding {
    public final int kind;
    public Object u;
    public Object v;

    public BinaryQuestionBinding(Object u, int kind, Object v) {
        this.kind = kind;
        this.u = u;
        this.v = v;
    }

    /**
     * u and v stay null; the second argument is ignored.
     */
    public BinaryQuestionBinding(int kind, Object unused) {
        this.kind = kind;
    }

    /**
     * Returns this same builder, not a copy.
     */
    public BinaryQuestionBinding d() {
        return this;
    }
}
