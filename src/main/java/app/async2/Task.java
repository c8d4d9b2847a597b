/*
 * Declares the task API: state queries, continuations that derive a new task, and registration of
 * completion, success, failure and cancel listeners. Every chaining or registration method returns
 * the concrete TaskImpl, so calls can be chained. Overloads without an Executor leave the choice
 * of executor to the implementation.
 */
package app.async2;

import java.util.concurrent.Executor;

public abstract class Task {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract TaskImpl continueWithTask(Executor executor, Continuation2 continuation);

    public abstract TaskImpl continueWith(Executor executor, Continuation2 continuation);

    public abstract TaskImpl onSuccessTask(SuccessContinuation continuation);
    public abstract TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation);

    public abstract TaskImpl addOnCompleteListener(OnCompleteListener listener);
    public abstract TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener listener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract TaskImpl addOnFailureListener(OnFailureListener listener);
    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener listener);

    /**
     * Cancel listeners need an explicit executor; no overload without one is declared.
     */
    public abstract TaskImpl addOnCanceledListener(Executor executor, OnCanceledListener listener);

}
