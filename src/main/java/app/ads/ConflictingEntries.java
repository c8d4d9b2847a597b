/*
 * Records a key that appeared with two values and turns it into an IllegalArgumentException naming
 * both entries.
 */
package app.ads;

public final class ConflictingEntries {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public ConflictingEntries(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException createDuplicateKeyException() {
        String valueOf = String.valueOf(key);
        String valueOf2 = String.valueOf(firstValue);
        String valueOf3 = String.valueOf(key);
        String valueOf4 = String.valueOf(secondValue);
        // The capacity is only a sizing hint. Here 33 covers the 32-character prefix plus the
        // first "=", 5 covers " and ", and 1 covers the second "=". For key k with values 1 and 2
        // it gives 1+33+1+5+1+1+1 = 43, the exact length of "Multiple entries with same key: k=1
        // and k=2".
        StringBuilder builder = new StringBuilder(valueOf.length() + 33 + valueOf2.length() + 5 + valueOf3.length() + 1 + valueOf4.length());
        builder.append("Multiple entries with same key: ");
        builder.append(valueOf);
        builder.append("=");
        builder.append(valueOf2);
        builder.append(" and ");
        builder.append(valueOf3);
        builder.append("=");
        builder.append(valueOf4);
        return new IllegalArgumentException(builder.toString());
    }
}
