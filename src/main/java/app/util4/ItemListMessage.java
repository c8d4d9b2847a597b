/*
 * Protobuf message holding a repeated list of ItemMessage entries plus a name, offset, length,
 * limit and count. Each scalar setter records presence in a bit of bitField0_, and the has methods
 * read those bits back. The item list starts as a shared empty list, and every mutator calls
 * ensureItemsMutable before changing it. dynamicMethod gives the runtime its schema, new
 * instances, a builder and the shared default instance.
 */
package app.util4;

import java.util.List;

public final class ItemListMessage extends ProtoMessage {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private int count_;
    private long length_;
    private long limit_;
    private long offset_;
    /**
     * Presence bits: 1 name, 2 offset, 4 length, 8 count, 16 limit. A getter returns the field's
     * default value when its bit is clear.
     */
    private int bitField0_;
    /**
     * Shared and not mutable. The first mutation swaps in a private copy through
     * ensureItemsMutable.
     */
    private ProtoList items_ = ProtoLists.EMPTY;
    private String name_ = "";

    static {
        ItemListMessage reportMessage = new ItemListMessage();
        DEFAULT_INSTANCE = reportMessage;
        // Registered so the runtime can find this message's default instance by class.
        ProtoMessage.registerDefaultInstance(ItemListMessage.class, reportMessage);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setItem(int i, ItemMessage reportItemMessage) {
        ensureItemsMutable();
        this.items_.set(i, reportItemMessage);
    }

    public final void addItem(ItemMessage reportItemMessage) {
        // The getClass call rejects a null item with NullPointerException before the list is
        // touched.
        reportItemMessage.getClass();
        ensureItemsMutable();
        this.items_.add(reportItemMessage);
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsMutable();
        MessageInterface.addAll(iterable, this.items_);
    }

    public final void clearItems() {
        // Goes back to the shared empty list rather than emptying the current one, so a list
        // obtained earlier from getItemsList keeps its items.
        this.items_ = ProtoLists.EMPTY;
    }

    public final void removeItem(int i) {
        ensureItemsMutable();
        this.items_.remove(i);
    }

    public final void setName(String str) {
        // A null name throws here, before the presence bit is set.
        str.getClass();
        this.bitField0_ |= 1;
        this.name_ = str;
    }

    public final void setOffset(long j) {
        this.bitField0_ |= 2;
        this.offset_ = j;
    }

    public final void setLength(long j) {
        this.bitField0_ |= 4;
        this.length_ = j;
    }

    public final void setLimit(long j) {
        this.bitField0_ |= 16;
        this.limit_ = j;
    }

    public final void ensureItemsMutable() {
        ProtoList protobufArrayList = this.items_;
        // The cast assumes every list stored here is a MutableProtoList. A frozen list is replaced
        // with grow(size + size), so 3 items ask for 6; an empty list asks for 0.
        if (!((MutableProtoList) protobufArrayList).mutable) {
            int size = protobufArrayList.size();
            this.items_ = protobufArrayList.grow(size + size);
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The runtime code is shifted down by one. Codes 1 through 6 map to: initialized flag
        // (byte 1), an unused slot, schema, new instance, builder, default instance. For example,
        // code 3 gives 2 and returns the MessageInfo. Code 2 and unknown codes throw
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new ItemListMessage();
        }
        if (i2 == 4) {
            return new ItemListBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final List getItemsList() {
        // Returns the list field itself, not a copy.
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final ItemMessage getItem(int i) {
        return (ItemMessage) this.items_.get(i);
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public final boolean hasLength() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getLength() {
        return this.length_;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getCount() {
        return this.count_;
    }
}
