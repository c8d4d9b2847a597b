/*
 * Orders several kinds of records (HtmlCallback objects, catalog items, listing entries, offer
 * entries, groups and files) by one field, picked through an integer mode that is fixed when the
 * comparator is built. For most modes the field is text. It is parsed to an int or a float through
 * IntParser, and a per-mode default stands in whenever the argument, a link on the way to the
 * text, the text itself or the parse result is null. The two values are then passed to
 * NullSafeObject.compareNullable. Group modes read through to the first element of the group's
 * item list. The object's only state is the final mode, so one instance gives the same ordering on
 * every call.
 */
package app.sort;

import catalog.Group;
import app.catalog.Item;
import checks.Checks;
import compare.NullSafeObject;
import listing.ListingEntry;
import model.Attributes;
import model.GroupResponse;
import model.ItemResponse;
import model.OfferEntry;
import parsing.IntParser;
import util.ListUtils;

import java.io.File;
import java.util.Comparator;
import java.util.List;

/**
 * Comparator whose ordering is chosen by {@code mode}. Missing or unparsable values
 * fall back to a default; descending orders are obtained by reading the arguments swapped.
 */
public final class ValueComparator implements Comparator {
    /**
     * Picks the branch in compare. Values 0 to 28 each have their own case, and every other value,
     * including negatives, falls to the default branch, which compares groups by first-item weight
     * in reverse. The field is public and final, so callers can read it but can't change the
     * ordering after construction.
     */
    public final int mode;

    /**
     * Accepts any int without checking it, because compare maps out-of-range modes to its default
     * branch instead of failing.
     */
    public ValueComparator(int mode) {
        this.mode = mode;
    }

    /**
     * Each mode expects a specific argument type, and a mismatched argument throws
     * ClassCastException at the first cast. Every case returns directly, so the switch never falls
     * through from one mode into the next.
     */
    @Override
    public final int compare(Object arg0, Object arg1) {
        // Modes that read parsed text all follow one pattern. Extract the value from the first
        // argument with a short-circuit condition, extract the second with nested null checks,
        // then compare the two values. Both extraction styles give the default on exactly the same
        // missing links.
        switch (mode) {
            // Orders HtmlCallback objects by priority, lowest first, and breaks ties by order,
            // lowest first. The fields are read directly, so there is no default and no parsing
            // here.
            case 0:
                {
                    HtmlCallback first = (HtmlCallback) arg0;
                    HtmlCallback second = (HtmlCallback) arg1;
                    Checks.validate(first);
                    Checks.validate(second);
                    // Priorities are compared before order, so order only matters between
                    // callbacks with equal priority. For example, priorities 2 and 5 give -1
                    // whatever their order values are.
                    int priority1 = first.priority;
                    int priority2 = second.priority;
                    if (priority1 != priority2) {
                        // If the priorities differ and the first is not smaller, control skips the
                        // else and reaches the final return 1. That is how a higher first
                        // priority, for example 7 against 3, gives 1.
                        if (priority1 < priority2) {
                            return -1;
                        }
                    } else {
                        // Reached only when priorities are equal. For example, priority 3 on both
                        // with orders 7 and 4 skips both inner returns and gives 1, while orders 4
                        // and 7 give -1.
                        int order1 = first.order;
                        int order2 = second.order;
                        if (order1 == order2) {
                            return 0;
                        }
                        if (order1 < order2) {
                            return -1;
                        }
                    }
                    // Shared exit for both "first is greater" outcomes, larger priority or equal
                    // priority with larger order. Any change to the comparisons above must keep
                    // both paths reaching this line.
                    return 1;
                }
            // Orders items by the rank attribute, parsed as an int and compared ascending. A null
            // item, null attributes, null rank text or a null parse result all count as rank 0.
            // Items with no usable rank therefore sit among items ranked 0, not at either end.
            case 1:
                {
                    Item first = (Item) arg0;
                    // Default for the second argument, set before the lookups so that any failed
                    // null check simply leaves it at 0.
                    int secondRank = 0;
                    Attributes attributes;
                    String rank;
                    Integer parsed;
                    int firstRank;
                    // The && chain short-circuits, so each assignment runs only after the link
                    // before it is non-null. The casts to ItemResponse assume every Item passed in
                    // is an ItemResponse.
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (rank = attributes.rank) != null
                            && (parsed = IntParser.parseInt(rank)) != null) {
                        firstRank = parsed;
                    } else {
                        firstRank = 0;
                    }
                    // Boxes the first value to match the Integer argument of compareNullable. It
                    // can't be null here because firstRank was set on both paths.
                    Integer firstValue = firstRank;
                    Item second = (Item) arg1;
                    // Mirrors the chain above for the second argument, one nested check per link.
                    // For example, an item whose rank text is "5" compared with an item lacking
                    // attributes passes 5 and 0 to compareNullable.
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondRankText = secondAttributes.rank;
                            if (secondRankText != null) {
                                Integer secondParsed = IntParser.parseInt(secondRankText);
                                if (secondParsed != null) {
                                    secondRank = secondParsed;
                                }
                            }
                        }
                    }
                    // Neither value passed here is null, since both defaults were substituted
                    // above, so the comparison rests entirely on the parsed or default numbers.
                    return NullSafeObject.compareNullable(firstValue, secondRank);
                }
            // Same rank ordering as mode 1, including the default of 0 for a missing or unparsable
            // rank. Changing one of these branches leaves the other as it was.
            case 2:
                {
                    Item first = (Item) arg0;
                    int secondRank = 0;
                    Attributes attributes;
                    String rank;
                    Integer parsed;
                    int firstRank;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (rank = attributes.rank) != null
                            && (parsed = IntParser.parseInt(rank)) != null) {
                        firstRank = parsed;
                    } else {
                        firstRank = 0;
                    }
                    Integer firstValue = firstRank;
                    Item second = (Item) arg1;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondRankText = secondAttributes.rank;
                            if (secondRankText != null) {
                                Integer secondParsed = IntParser.parseInt(secondRankText);
                                if (secondParsed != null) {
                                    secondRank = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondRank);
                }
            // Same rank ordering as mode 1, with the same default of 0. A change to mode 1 has to
            // be made here as well if the two should keep matching.
            case 3:
                {
                    Item first = (Item) arg0;
                    int secondRank = 0;
                    Attributes attributes;
                    String rank;
                    Integer parsed;
                    int firstRank;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (rank = attributes.rank) != null
                            && (parsed = IntParser.parseInt(rank)) != null) {
                        firstRank = parsed;
                    } else {
                        firstRank = 0;
                    }
                    Integer firstValue = firstRank;
                    Item second = (Item) arg1;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondRankText = secondAttributes.rank;
                            if (secondRankText != null) {
                                Integer secondParsed = IntParser.parseInt(secondRankText);
                                if (secondParsed != null) {
                                    secondRank = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondRank);
                }
            // Orders files by last-modified time, oldest first. File.lastModified returns 0 for a
            // file that doesn't exist or can't be read, so such files sort ahead of every existing
            // file. A null argument is not defaulted here and fails on the lastModified call.
            case 4:
                {
                    File file1 = (File) arg0;
                    File file2 = (File) arg1;
                    // Both timestamps are read once up front. A file changed during the sort could
                    // otherwise give inconsistent answers within a single call.
                    long last1 = file1.lastModified();
                    long last2 = file2.lastModified();
                    // Explicit three-way comparison of the longs, avoiding a subtraction that
                    // could overflow when cast to int. For example, timestamps 1000 and 2000 give
                    // -1.
                    return last1 < last2 ? -1 : last1 == last2 ? 0 : 1;
                }
            // Same rank ordering as mode 1: rank attribute parsed as an int, ascending, with 0
            // when it is missing or unparsable.
            case 5:
                {
                    Item first = (Item) arg0;
                    int secondRank = 0;
                    Attributes attributes;
                    String rank;
                    Integer parsed;
                    int firstRank;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (rank = attributes.rank) != null
                            && (parsed = IntParser.parseInt(rank)) != null) {
                        firstRank = parsed;
                    } else {
                        firstRank = 0;
                    }
                    Integer firstValue = firstRank;
                    Item second = (Item) arg1;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondRankText = secondAttributes.rank;
                            if (secondRankText != null) {
                                Integer secondParsed = IntParser.parseInt(secondRankText);
                                if (secondParsed != null) {
                                    secondRank = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondRank);
                }
            // Orders listing entries by their order text, parsed as an int and ascending. Unlike
            // the item modes, the text sits directly on the entry, with no attributes object in
            // between. A null entry, null text or a failed parse counts as 0.
            case 6:
                {
                    ListingEntry first = (ListingEntry) arg0;
                    int secondOrder = 0;
                    String order;
                    Integer parsed;
                    int firstOrder;
                    // Three links only, so an entry with order text "3" gives firstOrder 3, while
                    // an entry whose parse returns null gives 0.
                    if (first != null && (order = first.order) != null && (parsed = IntParser.parseInt(order)) != null) {
                        firstOrder = parsed;
                    } else {
                        firstOrder = 0;
                    }
                    // Boxed so the call below matches the Integer form of compareNullable, the
                    // same as in the rank modes.
                    Integer firstValue = firstOrder;
                    ListingEntry second = (ListingEntry) arg1;
                    if (second != null) {
                        String secondOrderText = second.order;
                        if (secondOrderText != null) {
                            Integer secondParsed = IntParser.parseInt(secondOrderText);
                            if (secondParsed != null) {
                                secondOrder = secondParsed;
                            }
                        }
                    }
                    // An entry ordered "-2" sorts ahead of one with no order, because the missing
                    // value becomes 0 and is compared as 0 against -2.
                    return NullSafeObject.compareNullable(firstValue, secondOrder);
                }
            // Orders offer entries by their order text, using the same parse-and-default-to-0 rule
            // as mode 6 but for the OfferEntry type.
            case 7:
                {
                    OfferEntry first = (OfferEntry) arg0;
                    int secondOrder = 0;
                    String order;
                    Integer parsed;
                    int firstOrder;
                    if (first != null && (order = first.order) != null && (parsed = IntParser.parseInt(order)) != null) {
                        firstOrder = parsed;
                    } else {
                        firstOrder = 0;
                    }
                    Integer firstValue = firstOrder;
                    OfferEntry second = (OfferEntry) arg1;
                    if (second != null) {
                        String secondOrderText = second.order;
                        if (secondOrderText != null) {
                            Integer secondParsed = IntParser.parseInt(secondOrderText);
                            if (secondParsed != null) {
                                secondOrder = secondParsed;
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondOrder);
                }
            // Orders items by their position text, parsed as an int and ascending, read straight
            // from ItemResponse rather than from attributes. The default here is -1, so items with
            // no usable position sort before an item at position 0.
            case 8:
                {
                    Item first = (Item) arg0;
                    // The default is -1, not 0. For example, a missing position against position
                    // "0" passes -1 and 0, so the missing one comes first.
                    int secondPosition = -1;
                    String position;
                    Integer parsed;
                    int firstPosition;
                    if (first != null && (position = ((ItemResponse) first).position) != null && (parsed = IntParser.parseInt(position)) != null) {
                        firstPosition = parsed;
                    } else {
                        // Keep this default equal to the one for the second argument. If they
                        // differed, two items both lacking a position would not compare as equal.
                        firstPosition = -1;
                    }
                    Integer firstValue = firstPosition;
                    Item second = (Item) arg1;
                    if (second != null) {
                        String secondPositionText = ((ItemResponse) second).position;
                        if (secondPositionText != null) {
                            Integer secondParsed = IntParser.parseInt(secondPositionText);
                            if (secondParsed != null) {
                                secondPosition = secondParsed;
                            }
                        }
                    }
                    // Both values are boxed or parsed ints, never null, so the outcome follows the
                    // numbers alone.
                    return NullSafeObject.compareNullable(firstValue, secondPosition);
                }
            // Same rank ordering as mode 1, ascending with a default of 0 for a missing or
            // unparsable rank.
            case 9:
                {
                    Item first = (Item) arg0;
                    int secondRank = 0;
                    Attributes attributes;
                    String rank;
                    Integer parsed;
                    int firstRank;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (rank = attributes.rank) != null
                            && (parsed = IntParser.parseInt(rank)) != null) {
                        firstRank = parsed;
                    } else {
                        firstRank = 0;
                    }
                    Integer firstValue = firstRank;
                    Item second = (Item) arg1;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondRankText = secondAttributes.rank;
                            if (secondRankText != null) {
                                Integer secondParsed = IntParser.parseInt(secondRankText);
                                if (secondParsed != null) {
                                    secondRank = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondRank);
                }
            // Orders items by their price text, parsed as a float and ascending. A null item, null
            // price or a null parse result counts as 0.0.
            case 10:
                {
                    Item first = (Item) arg0;
                    // Float default to match the Float overload of compareNullable. An item whose
                    // price text parses as 12.5 compared with one lacking a price passes 12.5 and
                    // 0.0.
                    float secondPrice = 0.0F;
                    String price;
                    Float parsed;
                    float firstPrice;
                    // Price is read directly from ItemResponse, so attributes being null doesn't
                    // affect this mode.
                    if (first != null && (price = ((ItemResponse) first).price) != null && (parsed = IntParser.parseFloat(price)) != null) {
                        firstPrice = parsed;
                    } else {
                        firstPrice = 0.0F;
                    }
                    Float firstValue = firstPrice;
                    Item second = (Item) arg1;
                    if (second != null) {
                        String secondPriceText = ((ItemResponse) second).price;
                        if (secondPriceText != null) {
                            Float secondParsed = IntParser.parseFloat(secondPriceText);
                            if (secondParsed != null) {
                                secondPrice = secondParsed;
                            }
                        }
                    }
                    // The values are Float here, so the comparison is on the parsed floats, not on
                    // the original text. For example, "10" and "9.5" compare as 10.0 against 9.5.
                    return NullSafeObject.compareNullable(firstValue, secondPrice);
                }
            // Orders items by the score attribute, parsed as a float and ascending, with 0.0 when
            // the item, its attributes, the score text or the parse result is null.
            case 11:
                {
                    Item first = (Item) arg0;
                    float secondScore = 0.0F;
                    Attributes attributes;
                    String score;
                    Float parsed;
                    float firstScore;
                    // Four links must all be present for the parsed score to be used. A failure at
                    // any of them leaves 0.0, so a negative score sorts ahead of a missing one.
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (score = attributes.score) != null
                            && (parsed = IntParser.parseFloat(score)) != null) {
                        firstScore = parsed;
                    } else {
                        firstScore = 0.0F;
                    }
                    Float firstValue = firstScore;
                    Item second = (Item) arg1;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondScoreText = secondAttributes.score;
                            if (secondScoreText != null) {
                                Float secondParsed = IntParser.parseFloat(secondScoreText);
                                if (secondParsed != null) {
                                    secondScore = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondScore);
                }
            // Orders items by the weight attribute, parsed as a float and ascending, with 0.0
            // substituted on any missing link or failed parse.
            case 12:
                {
                    Item first = (Item) arg0;
                    float secondWeight = 0.0F;
                    Attributes attributes;
                    String weight;
                    Float parsed;
                    float firstWeight;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (weight = attributes.weight) != null
                            && (parsed = IntParser.parseFloat(weight)) != null) {
                        firstWeight = parsed;
                    } else {
                        firstWeight = 0.0F;
                    }
                    Float firstValue = firstWeight;
                    Item second = (Item) arg1;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondWeightText = secondAttributes.weight;
                            if (secondWeightText != null) {
                                Float secondParsed = IntParser.parseFloat(secondWeightText);
                                if (secondParsed != null) {
                                    secondWeight = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondWeight);
                }
            // Orders items by name text as given, with no parsing. A null item or null name is
            // replaced by the empty string, so the string form of compareNullable never receives
            // null here.
            case 13:
                {
                    Item first = (Item) arg0;
                    // The default for the second argument, kept equal to the first argument's
                    // default so that two nameless items compare alike.
                    String secondName = "";
                    String firstName;
                    // Uses || with an assignment in the second operand. firstName is either the
                    // item's name when both links are present, or falls to the body and is set to
                    // the default.
                    if (first == null || (firstName = ((ItemResponse) first).name) == null) {
                        firstName = "";
                    }
                    Item second = (Item) arg1;
                    if (second != null) {
                        String name = ((ItemResponse) second).name;
                        if (name != null) {
                            secondName = name;
                        }
                    }
                    // Compares the raw strings, so any case or whitespace difference in names
                    // affects the order.
                    return NullSafeObject.compareNullable(firstName, secondName);
                }
            // Reverse of mode 1, rank as an int with a default of 0. Reading arg1 into first and
            // arg0 into second makes a pair that mode 1 would put in one order come out in the
            // other.
            case 14:
                {
                    // descending: arguments read swapped
                    Item first = (Item) arg1;
                    // The defaults are the same as in mode 1, so items lacking a rank still count
                    // as 0. In reverse they now sort after positively ranked items.
                    int secondRank = 0;
                    Attributes attributes;
                    String rank;
                    Integer parsed;
                    int firstRank;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (rank = attributes.rank) != null
                            && (parsed = IntParser.parseInt(rank)) != null) {
                        firstRank = parsed;
                    } else {
                        firstRank = 0;
                    }
                    Integer firstValue = firstRank;
                    // Here "second" is the caller's first argument, so the values reaching
                    // compareNullable run from arg1 to arg0.
                    Item second = (Item) arg0;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondRankText = secondAttributes.rank;
                            if (secondRankText != null) {
                                Integer secondParsed = IntParser.parseInt(secondRankText);
                                if (secondParsed != null) {
                                    secondRank = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondRank);
                }
            // Reverse of mode 10, price as a float with 0.0 for a missing or unparsable price,
            // extracted from arg1 first.
            case 15:
                {
                    // arg1 supplies the first value. For example, prices 3.0 on arg0 and 8.0 on
                    // arg1 pass 8.0 and 3.0 to compareNullable.
                    Item first = (Item) arg1;
                    float secondPrice = 0.0F;
                    String price;
                    Float parsed;
                    float firstPrice;
                    if (first != null && (price = ((ItemResponse) first).price) != null && (parsed = IntParser.parseFloat(price)) != null) {
                        firstPrice = parsed;
                    } else {
                        firstPrice = 0.0F;
                    }
                    Float firstValue = firstPrice;
                    // arg0 becomes the second value, completing the exchange that reverses the
                    // price order.
                    Item second = (Item) arg0;
                    if (second != null) {
                        String secondPriceText = ((ItemResponse) second).price;
                        if (secondPriceText != null) {
                            Float secondParsed = IntParser.parseFloat(secondPriceText);
                            if (secondParsed != null) {
                                secondPrice = secondParsed;
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondPrice);
                }
            // Reverse of mode 11, score attribute as a float with a default of 0.0.
            case 16:
                {
                    // Reading arg1 first, so a higher score on arg1 leads the comparison.
                    Item first = (Item) arg1;
                    float secondScore = 0.0F;
                    Attributes attributes;
                    String score;
                    Float parsed;
                    float firstScore;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (score = attributes.score) != null
                            && (parsed = IntParser.parseFloat(score)) != null) {
                        firstScore = parsed;
                    } else {
                        firstScore = 0.0F;
                    }
                    Float firstValue = firstScore;
                    Item second = (Item) arg0;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondScoreText = secondAttributes.score;
                            if (secondScoreText != null) {
                                Float secondParsed = IntParser.parseFloat(secondScoreText);
                                if (secondParsed != null) {
                                    secondScore = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondScore);
                }
            // Reverse of mode 12, weight attribute as a float with a default of 0.0.
            case 17:
                {
                    // The argument exchange is the only difference from mode 12. The extraction
                    // chain and defaults are identical.
                    Item first = (Item) arg1;
                    float secondWeight = 0.0F;
                    Attributes attributes;
                    String weight;
                    Float parsed;
                    float firstWeight;
                    if (first != null && (attributes = ((ItemResponse) first).attributes) != null && (weight = attributes.weight) != null
                            && (parsed = IntParser.parseFloat(weight)) != null) {
                        firstWeight = parsed;
                    } else {
                        firstWeight = 0.0F;
                    }
                    Float firstValue = firstWeight;
                    Item second = (Item) arg0;
                    if (second != null) {
                        Attributes secondAttributes = ((ItemResponse) second).attributes;
                        if (secondAttributes != null) {
                            String secondWeightText = secondAttributes.weight;
                            if (secondWeightText != null) {
                                Float secondParsed = IntParser.parseFloat(secondWeightText);
                                if (secondParsed != null) {
                                    secondWeight = secondParsed;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondWeight);
                }
            // Reverse of mode 13, name text with the empty string for a missing item or name.
            case 18:
                {
                    // arg1 feeds firstName, so names come out in reverse of the mode 13 order.
                    Item first = (Item) arg1;
                    String secondName = "";
                    String firstName;
                    if (first == null || (firstName = ((ItemResponse) first).name) == null) {
                        firstName = "";
                    }
                    // arg0 feeds secondName, which completes the exchange.
                    Item second = (Item) arg0;
                    if (second != null) {
                        String name = ((ItemResponse) second).name;
                        if (name != null) {
                            secondName = name;
                        }
                    }
                    return NullSafeObject.compareNullable(firstName, secondName);
                }
            // Orders groups by their own position text, parsed as an int and ascending, with -1
            // when the group, the text or the parse result is null. Groups without a position
            // therefore precede a group at position 0.
            case 19:
                {
                    Group first = (Group) arg0;
                    // A default of -1 matches mode 8 for items. For example, a group with position
                    // "0" against one without passes 0 and -1.
                    int secondPosition = -1;
                    String position;
                    Integer parsed;
                    int firstPosition;
                    if (first != null && (position = ((GroupResponse) first).position) != null && (parsed = IntParser.parseInt(position)) != null) {
                        firstPosition = parsed;
                    } else {
                        firstPosition = -1;
                    }
                    Integer firstValue = firstPosition;
                    Group second = (Group) arg1;
                    if (second != null) {
                        String secondPositionText = ((GroupResponse) second).position;
                        if (secondPositionText != null) {
                            Integer secondParsed = IntParser.parseInt(secondPositionText);
                            if (secondParsed != null) {
                                secondPosition = secondParsed;
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondPosition);
                }
            // Same group-position ordering as mode 19, but with 0 as the default. A group lacking
            // a position compares equal to one at position 0.
            case 20:
                {
                    Group first = (Group) arg0;
                    // Changing this default moves unpositioned groups within the order. At 0 they
                    // sit among position-0 groups and after any negative positions.
                    int secondPosition = 0;
                    String position;
                    Integer parsed;
                    int firstPosition;
                    if (first != null && (position = ((GroupResponse) first).position) != null && (parsed = IntParser.parseInt(position)) != null) {
                        firstPosition = parsed;
                    } else {
                        firstPosition = 0;
                    }
                    Integer firstValue = firstPosition;
                    Group second = (Group) arg1;
                    if (second != null) {
                        String secondPositionText = ((GroupResponse) second).position;
                        if (secondPositionText != null) {
                            Integer secondParsed = IntParser.parseInt(secondPositionText);
                            if (secondParsed != null) {
                                secondPosition = secondParsed;
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondPosition);
                }
            // Orders groups by the price of their first item, parsed as a float and ascending,
            // with 0.0 when any link is missing.
            case 21:
                {
                    // groups are compared by their first item
                    Group first = (Group) arg0;
                    // The default covers a null group, null item list, no first item, null price
                    // text or a failed parse.
                    float secondPrice = 0.0F;
                    List items;
                    Item item;
                    String price;
                    Float parsed;
                    float firstPrice;
                    // firstOrNull returns the first element or null. A null result is treated as
                    // missing, so a group where it returns null counts as price 0.0, the same as a
                    // group whose first item has no price.
                    if (first != null && (items = ((GroupResponse) first).items) != null && (item = (Item) ListUtils.firstOrNull(items)) != null
                            && (price = ((ItemResponse) item).price) != null && (parsed = IntParser.parseFloat(price)) != null) {
                        firstPrice = parsed;
                    } else {
                        firstPrice = 0.0F;
                    }
                    Float firstValue = firstPrice;
                    // The second group goes through the same five-link lookup with nested checks,
                    // ending with secondPrice left at 0.0 on any gap.
                    Group second = (Group) arg1;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            // Only the first element is consulted. Two groups whose first items
                            // both cost 4.0 compare as equal even if their later items differ.
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                String secondPriceText = ((ItemResponse) secondItem).price;
                                if (secondPriceText != null) {
                                    Float secondParsed = IntParser.parseFloat(secondPriceText);
                                    if (secondParsed != null) {
                                        secondPrice = secondParsed;
                                    }
                                }
                            }
                        }
                    }
                    // Both values are floats taken from first items or the default, so group order
                    // follows first-item prices alone.
                    return NullSafeObject.compareNullable(firstValue, secondPrice);
                }
            // Orders groups by the score attribute of their first item, parsed as a float and
            // ascending, with 0.0 when any of six links is missing.
            case 22:
                {
                    Group first = (Group) arg0;
                    float secondScore = 0.0F;
                    List items;
                    Item item;
                    Attributes attributes;
                    String score;
                    Float parsed;
                    float firstScore;
                    // The chain adds the attributes step to mode 21's path. A first item without
                    // attributes counts as score 0.0, the same as an empty group.
                    if (first != null && (items = ((GroupResponse) first).items) != null && (item = (Item) ListUtils.firstOrNull(items)) != null
                            && (attributes = ((ItemResponse) item).attributes) != null && (score = attributes.score) != null
                            && (parsed = IntParser.parseFloat(score)) != null) {
                        firstScore = parsed;
                    } else {
                        firstScore = 0.0F;
                    }
                    Float firstValue = firstScore;
                    Group second = (Group) arg1;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                Attributes secondAttributes = ((ItemResponse) secondItem).attributes;
                                if (secondAttributes != null) {
                                    String secondScoreText = secondAttributes.score;
                                    if (secondScoreText != null) {
                                        Float secondParsed = IntParser.parseFloat(secondScoreText);
                                        if (secondParsed != null) {
                                            secondScore = secondParsed;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondScore);
                }
            // Orders groups by the name of their first item, ascending, with the empty string when
            // the group, list, first item or name is null.
            case 23:
                {
                    Group first = (Group) arg0;
                    String secondName = "";
                    List items;
                    Item item;
                    String firstName;
                    // The || chain stops at the first null link and falls into the body, which
                    // sets firstName to the default. It is skipped only when all four links are
                    // present.
                    if (first == null || (items = ((GroupResponse) first).items) == null || (item = (Item) ListUtils.firstOrNull(items)) == null
                            || (firstName = ((ItemResponse) item).name) == null) {
                        firstName = "";
                    }
                    Group second = (Group) arg1;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                String name = ((ItemResponse) secondItem).name;
                                if (name != null) {
                                    secondName = name;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstName, secondName);
                }
            // Orders groups by the weight attribute of their first item, parsed as a float and
            // ascending, with 0.0 for any missing link or failed parse.
            case 24:
                {
                    Group first = (Group) arg0;
                    float secondWeight = 0.0F;
                    List items;
                    Item item;
                    Attributes attributes;
                    String weight;
                    Float parsed;
                    float firstWeight;
                    // The same six-link path as mode 22, but ending at weight instead of score.
                    if (first != null && (items = ((GroupResponse) first).items) != null && (item = (Item) ListUtils.firstOrNull(items)) != null
                            && (attributes = ((ItemResponse) item).attributes) != null && (weight = attributes.weight) != null
                            && (parsed = IntParser.parseFloat(weight)) != null) {
                        firstWeight = parsed;
                    } else {
                        firstWeight = 0.0F;
                    }
                    Float firstValue = firstWeight;
                    Group second = (Group) arg1;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                Attributes secondAttributes = ((ItemResponse) secondItem).attributes;
                                if (secondAttributes != null) {
                                    String secondWeightText = secondAttributes.weight;
                                    if (secondWeightText != null) {
                                        Float secondParsed = IntParser.parseFloat(secondWeightText);
                                        if (secondParsed != null) {
                                            secondWeight = secondParsed;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondWeight);
                }
            // Reverse of mode 20, group position as an int with a default of 0, reading arg1
            // first.
            case 25:
                {
                    // arg1 supplies the first value. For example, positions "1" on arg0 and "4" on
                    // arg1 pass 4 and 1 to compareNullable.
                    Group first = (Group) arg1;
                    int secondPosition = 0;
                    String position;
                    Integer parsed;
                    int firstPosition;
                    if (first != null && (position = ((GroupResponse) first).position) != null && (parsed = IntParser.parseInt(position)) != null) {
                        firstPosition = parsed;
                    } else {
                        firstPosition = 0;
                    }
                    Integer firstValue = firstPosition;
                    Group second = (Group) arg0;
                    if (second != null) {
                        String secondPositionText = ((GroupResponse) second).position;
                        if (secondPositionText != null) {
                            Integer secondParsed = IntParser.parseInt(secondPositionText);
                            if (secondParsed != null) {
                                secondPosition = secondParsed;
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondPosition);
                }
            // Reverse of mode 21, first-item price as a float with a default of 0.0.
            case 26:
                {
                    // Extraction starts from arg1, so a group whose first item costs more is
                    // compared from the first slot.
                    Group first = (Group) arg1;
                    float secondPrice = 0.0F;
                    List items;
                    Item item;
                    String price;
                    Float parsed;
                    float firstPrice;
                    if (first != null && (items = ((GroupResponse) first).items) != null && (item = (Item) ListUtils.firstOrNull(items)) != null
                            && (price = ((ItemResponse) item).price) != null && (parsed = IntParser.parseFloat(price)) != null) {
                        firstPrice = parsed;
                    } else {
                        firstPrice = 0.0F;
                    }
                    Float firstValue = firstPrice;
                    Group second = (Group) arg0;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                String secondPriceText = ((ItemResponse) secondItem).price;
                                if (secondPriceText != null) {
                                    Float secondParsed = IntParser.parseFloat(secondPriceText);
                                    if (secondParsed != null) {
                                        secondPrice = secondParsed;
                                    }
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondPrice);
                }
            // Reverse of mode 22, first-item score as a float with a default of 0.0.
            case 27:
                {
                    // The argument exchange is the only difference from mode 22. The path and
                    // defaults match.
                    Group first = (Group) arg1;
                    float secondScore = 0.0F;
                    List items;
                    Item item;
                    Attributes attributes;
                    String score;
                    Float parsed;
                    float firstScore;
                    if (first != null && (items = ((GroupResponse) first).items) != null && (item = (Item) ListUtils.firstOrNull(items)) != null
                            && (attributes = ((ItemResponse) item).attributes) != null && (score = attributes.score) != null
                            && (parsed = IntParser.parseFloat(score)) != null) {
                        firstScore = parsed;
                    } else {
                        firstScore = 0.0F;
                    }
                    Float firstValue = firstScore;
                    Group second = (Group) arg0;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                Attributes secondAttributes = ((ItemResponse) secondItem).attributes;
                                if (secondAttributes != null) {
                                    String secondScoreText = secondAttributes.score;
                                    if (secondScoreText != null) {
                                        Float secondParsed = IntParser.parseFloat(secondScoreText);
                                        if (secondParsed != null) {
                                            secondScore = secondParsed;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstValue, secondScore);
                }
            // Reverse of mode 23, first-item name with the empty string for any missing link.
            case 28:
                {
                    // arg1 is read into first, so names come out in reverse of the mode 23 order.
                    Group first = (Group) arg1;
                    String secondName = "";
                    List items;
                    Item item;
                    String firstName;
                    if (first == null || (items = ((GroupResponse) first).items) == null || (item = (Item) ListUtils.firstOrNull(items)) == null
                            || (firstName = ((ItemResponse) item).name) == null) {
                        firstName = "";
                    }
                    Group second = (Group) arg0;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                String name = ((ItemResponse) secondItem).name;
                                if (name != null) {
                                    secondName = name;
                                }
                            }
                        }
                    }
                    return NullSafeObject.compareNullable(firstName, secondName);
                }
            // Handles mode 29 and every other value outside 0 to 28. It is the reverse of mode 24,
            // first-item weight as a float with a default of 0.0, reading arg1 before arg0.
            default:
                {
                    // The arguments must be Group instances here. Any other type passed under an
                    // unknown mode fails at this cast.
                    Group first = (Group) arg1;
                    float secondWeight = 0.0F;
                    List items;
                    Item item;
                    Attributes attributes;
                    String weight;
                    Float parsed;
                    float firstWeight;
                    if (first != null && (items = ((GroupResponse) first).items) != null && (item = (Item) ListUtils.firstOrNull(items)) != null
                            && (attributes = ((ItemResponse) item).attributes) != null && (weight = attributes.weight) != null
                            && (parsed = IntParser.parseFloat(weight)) != null) {
                        firstWeight = parsed;
                    } else {
                        firstWeight = 0.0F;
                    }
                    Float firstValue = firstWeight;
                    // arg0 is read second, completing the exchange that reverses the mode 24
                    // weight order.
                    Group second = (Group) arg0;
                    if (second != null) {
                        List secondItems = ((GroupResponse) second).items;
                        if (secondItems != null) {
                            Item secondItem = (Item) ListUtils.firstOrNull(secondItems);
                            if (secondItem != null) {
                                Attributes secondAttributes = ((ItemResponse) secondItem).attributes;
                                if (secondAttributes != null) {
                                    String secondWeightText = secondAttributes.weight;
                                    if (secondWeightText != null) {
                                        Float secondParsed = IntParser.parseFloat(secondWeightText);
                                        if (secondParsed != null) {
                                            secondWeight = secondParsed;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Groups lacking a first-item weight are compared as 0.0. For example, a group
                    // weighing 2.5 on arg0 against an empty group on arg1 passes 0.0 and 2.5.
                    return NullSafeObject.compareNullable(firstValue, secondWeight);
                }
        }
    }
}
