/*
 * Orders two response objects by a single key that depends on the kind fixed at construction.
 * compare switches on kind, casts both arguments to the element type that branch expects, and
 * walks a chain of nullable fields down to the key. Numeric keys are parsed from strings with
 * IntParser and fall back to a fixed default, -1 or 0 depending on the branch, before being boxed.
 * Both keys are then passed to ScreenUtils.compareNullable. In the reversed kinds the second
 * element's key is built first and passed as the first argument, which flips the order relative to
 * the matching forward kind. The instance holds only the final kind, so a given comparator orders
 * the same way every time it is used.
 */
package app.offers2;

import ixsavex.response.AccountDetails;
import ixsavex.response.IxsaVexItemResponse;
import ixsavex.response.CategorySortOrderResponseItem;
import ixsavex.response.CountryListingItemResponse;
import ixsavex.response.OfferInnerResponseItem;
import ixsavex.response.OfferListingItemResponse;
import app.rewards.ui.ScreenUtils;
import collection.ListUtils;
import java.util.Comparator;
import java.util.List;
import listing.Group;
import app.catalog.Item;
import common.Section;
import parsing.IntParser;

/**
 * Raw comparator whose key depends entirely on kind. Kinds 0 to 10, 26 to 28 and any unlisted
 * value read Item elements as OfferInnerResponseItem. Kinds 11 to 21 read Group elements as
 * OfferListingItemResponse. Kinds 23 and 25 read Section elements as IxsaVexItemResponse.
 * Kind 22 reads CountryListingItemResponse and kind 24 reads CategorySortOrderResponseItem. A list
 * of any other type throws ClassCastException on the first compare, so kind and element type must
 * be chosen together. Null elements are accepted in every branch, because casting null succeeds
 * and each branch checks for null before reading a field.
 */
public final class MultiKeyComparator implements Comparator {

    // Selects the sort key and the direction; unparsable or missing values fall back to a default.
    public final int kind;

    /**
     * Any int is accepted without checks. A value outside 0 to 28, for example -1 or 99, is not
     * rejected; it reaches the default branch of compare and gives the price ordering.
     */
    public MultiKeyComparator(int kind) {
        this.kind = kind;
    }

    /**
     * The result always comes from ScreenUtils.compareNullable, so its sign convention and tie
     * handling are the same in every kind. A ClassCastException from a branch's casts goes
     * straight to the caller, such as a sort routine that is running.
     */
    @Override
    public final int compare(Object first, Object second) {

        // Each case builds its keys in local variables and returns from inside its block, so no
        // branch falls through into the next one.
        switch (kind) {

            // Forward by attributes.order parsed as an int. The key is -1 when the item, its
            // attributes, the order string or the parse result is null. Example: order "5" against
            // an item with null attributes calls compareNullable(5, -1).
            case 0: {
                int firstOrder = -1;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    // The Item is cast on to OfferInnerResponseItem to reach attributes. An Item
                    // of any other subtype throws ClassCastException here even when the first cast
                    // succeeded.
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            // If the parser yields null, firstOrder keeps its -1 default and the
                            // compare carries on instead of failing.
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                firstOrder = parsed.intValue();
                        }
                    }
                }
                // Boxing the primitive means compareNullable never receives null in this branch,
                // even for a null element.
                Integer firstValue = Integer.valueOf(firstOrder);

                // The second element goes through the same chain and the same -1 default as the
                // first, so both sides treat a missing key the same way.
                int secondOrder = -1;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                secondOrder = parsed.intValue();
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Same key as case 0, but a missing or unparsable order counts as 0 instead of -1, so
            // such items tie with items whose order is 0. Example: null attributes against order
            // "-3" calls compareNullable(0, -3), so the item without an order ranks after the one
            // at -3.
            case 1: {
                int firstOrder = 0;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            // A null parse result leaves firstOrder at 0. This is the only
                            // difference from case 0, where the default stays -1.
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                firstOrder = parsed.intValue();
                        }
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = 0;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                secondOrder = parsed.intValue();
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Forward by price parsed as a float. The key is 0.0 for a null item, a null price
            // string or a null parse result. Example: "12.50" against a null price calls
            // compareNullable(12.5, 0.0). The default branch uses exactly this key and direction.
            case 2: {
                float firstPrice = 0.0F;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    // price is read straight from the item and not from attributes, so this chain
                    // has one fewer null check than the attribute-based branches.
                    String price = ((OfferInnerResponseItem)firstItem).price;
                    if( price != null) {
                        // The price is parsed as a float, so fractional values keep their order. A
                        // null result leaves the 0.0 default, which ties with a real price of "0".
                        Float parsed = IntParser.toFloatOrNull(price);
                        if( parsed != null)
                            firstPrice = parsed.floatValue();
                    }
                }
                Float firstValue = Float.valueOf(firstPrice);

                float secondPrice = 0.0F;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    String price = ((OfferInnerResponseItem)secondItem).price;
                    if( price != null) {
                        Float parsed = IntParser.toFloatOrNull(price);
                        if( parsed != null)
                            secondPrice = parsed.floatValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Float.valueOf(secondPrice));
            }

            // Forward by attributes.weight parsed as a float, with a default of 0.0. Example:
            // weight "0.25" against an item whose attributes are null calls compareNullable(0.25,
            // 0.0).
            case 3: {
                float firstWeight = 0.0F;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String weight = attributes.weight;
                        if( weight != null) {
                            // A weight the parser cannot turn into a number is not reported; it
                            // simply sorts as 0.0.
                            Float parsed = IntParser.toFloatOrNull(weight);
                            if( parsed != null)
                                firstWeight = parsed.floatValue();
                        }
                    }
                }
                Float firstValue = Float.valueOf(firstWeight);

                float secondWeight = 0.0F;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String weight = attributes.weight;
                        if( weight != null) {
                            Float parsed = IntParser.toFloatOrNull(weight);
                            if( parsed != null)
                                secondWeight = parsed.floatValue();
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Float.valueOf(secondWeight));
            }

            // Forward by name as text. A null item or a null name becomes the empty string, so
            // compareNullable never sees null here. Example: a nameless item against "Apple" calls
            // compareNullable("", "Apple").
            case 4: {
                String firstName = "";
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    String name = ((OfferInnerResponseItem)firstItem).name;
                    if( name != null)
                        firstName = name;
                }
                // The second side defaults to "" as well. Two nameless items therefore compare as
                // two equal empty strings instead of as nulls.
                String secondName = "";
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    String name = ((OfferInnerResponseItem)secondItem).name;
                    if( name != null)
                        secondName = name;
                }
                return ScreenUtils.compareNullable(firstName, secondName);
            }

            // Forward by attributes.score parsed as a float, with a default of 0.0. Example: score
            // "4.5" against score "3" calls compareNullable(4.5, 3.0).
            case 5: {
                float firstScore = 0.0F;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String score = attributes.score;
                        if( score != null) {
                            Float parsed = IntParser.toFloatOrNull(score);
                            if( parsed != null)
                                firstScore = parsed.floatValue();
                        }
                    }
                }
                Float firstValue = Float.valueOf(firstScore);

                float secondScore = 0.0F;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String score = attributes.score;
                        if( score != null) {
                            Float parsed = IntParser.toFloatOrNull(score);
                            if( parsed != null)
                                secondScore = parsed.floatValue();
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Float.valueOf(secondScore));
            }

            // Reverse of case 1. It uses the same attributes.order key and the same 0 default, but
            // the second element's key is passed as the first argument. Example: orders 2 and 7
            // give compareNullable(7, 2) here, while case 1 gives compareNullable(2, 7).
            case 6: {
                // The second argument is cast and read before the first. A wrong element type in
                // the second argument therefore throws before the first argument is touched.
                int secondOrder = 0;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                secondOrder = parsed.intValue();
                        }
                    }
                }
                Integer secondValue = Integer.valueOf(secondOrder);

                int firstOrder = 0;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                firstOrder = parsed.intValue();
                        }
                    }
                }
                // The swapped argument order is the only thing that makes this the reverse of case
                // 1. Keeping the keys in the same positions would give case 1's order again.
                return ScreenUtils.compareNullable(secondValue, Integer.valueOf(firstOrder));
            }

            // Reverse of case 2. It uses the same price key and 0.0 default, with the second
            // element's key passed first. Example: prices "1" and "9" give compareNullable(9.0,
            // 1.0).
            case 7: {
                float secondPrice = 0.0F;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    String price = ((OfferInnerResponseItem)secondItem).price;
                    if( price != null) {
                        Float parsed = IntParser.toFloatOrNull(price);
                        if( parsed != null)
                            secondPrice = parsed.floatValue();
                    }
                }
                // The second element's key is boxed first because it becomes the first argument to
                // compareNullable below.
                Float secondValue = Float.valueOf(secondPrice);

                float firstPrice = 0.0F;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    String price = ((OfferInnerResponseItem)firstItem).price;
                    if( price != null) {
                        Float parsed = IntParser.toFloatOrNull(price);
                        if( parsed != null)
                            firstPrice = parsed.floatValue();
                    }
                }
                return ScreenUtils.compareNullable(secondValue, Float.valueOf(firstPrice));
            }

            // Reverse of case 3. It uses the same attributes.weight key and 0.0 default, with the
            // arguments swapped.
            case 8: {
                float secondWeight = 0.0F;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String weight = attributes.weight;
                        if( weight != null) {
                            Float parsed = IntParser.toFloatOrNull(weight);
                            if( parsed != null)
                                secondWeight = parsed.floatValue();
                        }
                    }
                }
                // This holds the second element's weight and is passed first, which produces the
                // reversal.
                Float secondValue = Float.valueOf(secondWeight);

                float firstWeight = 0.0F;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String weight = attributes.weight;
                        if( weight != null) {
                            Float parsed = IntParser.toFloatOrNull(weight);
                            if( parsed != null)
                                firstWeight = parsed.floatValue();
                        }
                    }
                }
                return ScreenUtils.compareNullable(secondValue, Float.valueOf(firstWeight));
            }

            // Reverse of case 4. It uses the same name key with "" for null, with the arguments
            // swapped. Example: "Apple" and "Pear" give compareNullable("Pear", "Apple").
            case 9: {
                String secondName = "";
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    String name = ((OfferInnerResponseItem)secondItem).name;
                    if( name != null)
                        secondName = name;
                }
                String firstName = "";
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    String name = ((OfferInnerResponseItem)firstItem).name;
                    if( name != null)
                        firstName = name;
                }
                return ScreenUtils.compareNullable(secondName, firstName);
            }

            // Reverse of case 5. It uses the same attributes.score key and 0.0 default, with the
            // second element's key passed first.
            case 10: {
                float secondScore = 0.0F;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String score = attributes.score;
                        if( score != null) {
                            Float parsed = IntParser.toFloatOrNull(score);
                            if( parsed != null)
                                secondScore = parsed.floatValue();
                        }
                    }
                }
                // The second element's score is boxed first because it becomes the first argument
                // below.
                Float secondValue = Float.valueOf(secondScore);

                float firstScore = 0.0F;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String score = attributes.score;
                        if( score != null) {
                            Float parsed = IntParser.toFloatOrNull(score);
                            if( parsed != null)
                                firstScore = parsed.floatValue();
                        }
                    }
                }
                return ScreenUtils.compareNullable(secondValue, Float.valueOf(firstScore));
            }

            // Group elements keyed by their own sortOrder parsed as an int. A null group, a null
            // sortOrder or a null parse result gives -1. Example: sortOrder "3" against a null
            // sortOrder calls compareNullable(3, -1).
            case 11: {
                int firstOrder = -1;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    // The Group is cast on to OfferListingItemResponse to reach sortOrder. Any
                    // other Group subtype throws ClassCastException here.
                    String sortOrder = ((OfferListingItemResponse)firstGroup).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            firstOrder = parsed.intValue();
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = -1;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    String sortOrder = ((OfferListingItemResponse)secondGroup).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            secondOrder = parsed.intValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Same as case 11, but with a default of 0 instead of -1. A group without a usable
            // sortOrder therefore ties with groups numbered 0.
            case 12: {
                int firstOrder = 0;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    String sortOrder = ((OfferListingItemResponse)firstGroup).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            firstOrder = parsed.intValue();
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = 0;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    String sortOrder = ((OfferListingItemResponse)secondGroup).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            secondOrder = parsed.intValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Forward by the price of one child of the group, as a float with a default of 0.0.
            // The key is taken only from the element ListUtils.firstOrNull returns; no other child
            // is read. So the group's position never depends on the rest of its children.
            case 13: {
                float firstPrice = 0.0F;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    // A null children list skips the lookup entirely and leaves the group's price
                    // at 0.0.
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        // The child is cast to Item and then to OfferInnerResponseItem. A children
                        // list holding any other type throws ClassCastException here.
                        Item child = (Item)ListUtils.firstOrNull(children);
                        // A null child from firstOrNull leaves the default in place, the same as a
                        // missing price.
                        if( child != null) {
                            String price = ((OfferInnerResponseItem)child).price;
                            if( price != null) {
                                Float parsed = IntParser.toFloatOrNull(price);
                                if( parsed != null)
                                    firstPrice = parsed.floatValue();
                            }
                        }
                    }
                }
                Float firstValue = Float.valueOf(firstPrice);

                float secondPrice = 0.0F;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            String price = ((OfferInnerResponseItem)child).price;
                            if( price != null) {
                                Float parsed = IntParser.toFloatOrNull(price);
                                if( parsed != null)
                                    secondPrice = parsed.floatValue();
                            }
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Float.valueOf(secondPrice));
            }

            // Forward by the weight in the same child's attributes, as a float with a default of
            // 0.0. Each level of group, children, child, attributes and weight that is null falls
            // back to that default.
            case 14: {
                float firstWeight = 0.0F;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String weight = attributes.weight;
                                if( weight != null) {
                                    // A weight that does not parse leaves firstWeight at 0.0, so
                                    // such a group ties with groups whose child weight is "0".
                                    Float parsed = IntParser.toFloatOrNull(weight);
                                    if( parsed != null)
                                        firstWeight = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                Float firstValue = Float.valueOf(firstWeight);

                float secondWeight = 0.0F;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String weight = attributes.weight;
                                if( weight != null) {
                                    Float parsed = IntParser.toFloatOrNull(weight);
                                    if( parsed != null)
                                        secondWeight = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Float.valueOf(secondWeight));
            }

            // Forward by the name of the same child, with "" when the group, the children, the
            // child or the name is null. A group without a named child calls compareNullable with
            // "" rather than null.
            case 15: {
                String firstName = "";
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            String name = ((OfferInnerResponseItem)child).name;
                            if( name != null)
                                firstName = name;
                        }
                    }
                }
                String secondName = "";
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            String name = ((OfferInnerResponseItem)child).name;
                            if( name != null)
                                secondName = name;
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstName, secondName);
            }

            // Forward by the score in the same child's attributes, as a float with a default of
            // 0.0. Example: child score "2.5" against a group with null children calls
            // compareNullable(2.5, 0.0).
            case 16: {
                float firstScore = 0.0F;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String score = attributes.score;
                                if( score != null) {
                                    Float parsed = IntParser.toFloatOrNull(score);
                                    if( parsed != null)
                                        firstScore = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                Float firstValue = Float.valueOf(firstScore);

                float secondScore = 0.0F;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String score = attributes.score;
                                if( score != null) {
                                    Float parsed = IntParser.toFloatOrNull(score);
                                    if( parsed != null)
                                        secondScore = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Float.valueOf(secondScore));
            }

            // Reverse of case 12. It uses the same group sortOrder key and 0 default, with the
            // second group's key built and passed first.
            case 17: {
                int secondOrder = 0;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    String sortOrder = ((OfferListingItemResponse)secondGroup).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            secondOrder = parsed.intValue();
                    }
                }
                // The second group's key is boxed first because it is the first argument below,
                // which makes this the reverse of case 12.
                Integer secondValue = Integer.valueOf(secondOrder);

                int firstOrder = 0;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    String sortOrder = ((OfferListingItemResponse)firstGroup).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            firstOrder = parsed.intValue();
                    }
                }
                return ScreenUtils.compareNullable(secondValue, Integer.valueOf(firstOrder));
            }

            // Reverse of case 13. It uses the same price key from the child returned by
            // firstOrNull and the same 0.0 default, with the arguments swapped.
            case 18: {
                float secondPrice = 0.0F;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            String price = ((OfferInnerResponseItem)child).price;
                            if( price != null) {
                                Float parsed = IntParser.toFloatOrNull(price);
                                if( parsed != null)
                                    secondPrice = parsed.floatValue();
                            }
                        }
                    }
                }
                // Passing this second-group key first is what reverses case 13's order.
                Float secondValue = Float.valueOf(secondPrice);

                float firstPrice = 0.0F;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            String price = ((OfferInnerResponseItem)child).price;
                            if( price != null) {
                                Float parsed = IntParser.toFloatOrNull(price);
                                if( parsed != null)
                                    firstPrice = parsed.floatValue();
                            }
                        }
                    }
                }
                return ScreenUtils.compareNullable(secondValue, Float.valueOf(firstPrice));
            }

            // Reverse of case 14. It uses the same child attributes.weight key and 0.0 default,
            // with the arguments swapped.
            case 19: {
                float secondWeight = 0.0F;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String weight = attributes.weight;
                                if( weight != null) {
                                    Float parsed = IntParser.toFloatOrNull(weight);
                                    if( parsed != null)
                                        secondWeight = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                Float secondValue = Float.valueOf(secondWeight);

                float firstWeight = 0.0F;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String weight = attributes.weight;
                                if( weight != null) {
                                    Float parsed = IntParser.toFloatOrNull(weight);
                                    if( parsed != null)
                                        firstWeight = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                return ScreenUtils.compareNullable(secondValue, Float.valueOf(firstWeight));
            }

            // Reverse of case 15. It uses the same child name key with "" for any null link, with
            // the arguments swapped.
            case 20: {
                String secondName = "";
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            String name = ((OfferInnerResponseItem)child).name;
                            if( name != null)
                                secondName = name;
                        }
                    }
                }
                String firstName = "";
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            String name = ((OfferInnerResponseItem)child).name;
                            if( name != null)
                                firstName = name;
                        }
                    }
                }
                return ScreenUtils.compareNullable(secondName, firstName);
            }

            // Reverse of case 16. It uses the same child attributes.score key and 0.0 default,
            // with the second group's key passed first.
            case 21: {
                float secondScore = 0.0F;
                Group secondGroup = (Group)second;
                if( secondGroup != null) {
                    List children = ((OfferListingItemResponse)secondGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String score = attributes.score;
                                if( score != null) {
                                    Float parsed = IntParser.toFloatOrNull(score);
                                    if( parsed != null)
                                        secondScore = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                Float secondValue = Float.valueOf(secondScore);

                float firstScore = 0.0F;
                Group firstGroup = (Group)first;
                if( firstGroup != null) {
                    List children = ((OfferListingItemResponse)firstGroup).children;
                    if( children != null) {
                        Item child = (Item)ListUtils.firstOrNull(children);
                        if( child != null) {
                            AccountDetails attributes = ((OfferInnerResponseItem)child).attributes;
                            if( attributes != null) {
                                String score = attributes.score;
                                if( score != null) {
                                    Float parsed = IntParser.toFloatOrNull(score);
                                    if( parsed != null)
                                        firstScore = parsed.floatValue();
                                }
                            }
                        }
                    }
                }
                return ScreenUtils.compareNullable(secondValue, Float.valueOf(firstScore));
            }

            // Compares the key fields directly, with no parsing and no default. A null element or
            // a null key is passed on as null, so how nulls rank here is left entirely to
            // compareNullable.
            case 22: {
                CountryListingItemResponse firstCountry = (CountryListingItemResponse)first;
                String firstKey = firstCountry != null ? firstCountry.key : null;
                CountryListingItemResponse secondCountry = (CountryListingItemResponse)second;
                // The second key is read inline. Its null check on the element mirrors the first,
                // so a null second argument yields a null key instead of throwing.
                return ScreenUtils.compareNullable(firstKey, secondCountry != null ? secondCountry.key : null);
            }

            // Section branches read IxsaVexItemResponse.sortOrder. A missing or unparsable
            // value defaults to -1, so such sections sort ahead of those numbered 0 or above. Case
            // 25 is identical.
            case 23: {
                int firstOrder = -1;
                // The Section is cast on to IxsaVexItemResponse. Any other Section subtype throws
                // ClassCastException at that cast.
                Section firstSection = (Section)first;
                if( firstSection != null) {
                    String sortOrder = ((IxsaVexItemResponse)firstSection).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            firstOrder = parsed.intValue();
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = -1;
                Section secondSection = (Section)second;
                if( secondSection != null) {
                    String sortOrder = ((IxsaVexItemResponse)secondSection).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            secondOrder = parsed.intValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // sortOrder is compared as the raw string, unlike the numeric sort-order branches, so
            // no parsing and no default are applied. A null element or a null sortOrder reaches
            // compareNullable as null.
            case 24: {
                CategorySortOrderResponseItem firstCategory = (CategorySortOrderResponseItem)first;
                String firstSortOrder = firstCategory != null ? firstCategory.sortOrder : null;
                CategorySortOrderResponseItem secondCategory = (CategorySortOrderResponseItem)second;
                // The arguments are passed in forward order. Unlike the swapped kinds, no reverse
                // variant of this key exists.
                return ScreenUtils.compareNullable(firstSortOrder, secondCategory != null ? secondCategory.sortOrder : null);
            }

            case 25: {
                int firstOrder = -1;
                Section firstSection = (Section)first;
                if( firstSection != null) {
                    String sortOrder = ((IxsaVexItemResponse)firstSection).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            firstOrder = parsed.intValue();
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = -1;
                Section secondSection = (Section)second;
                if( secondSection != null) {
                    String sortOrder = ((IxsaVexItemResponse)secondSection).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            secondOrder = parsed.intValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Forward by the item's own sortOrder field, not attributes.order as in case 0, with
            // -1 when it is null or does not parse. Example: sortOrder "2" against a null
            // sortOrder calls compareNullable(2, -1).
            case 26: {
                int firstOrder = -1;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    // The sortOrder field sits directly on OfferInnerResponseItem. This chain
                    // therefore skips the attributes null check that cases 0 and 1 need.
                    String sortOrder = ((OfferInnerResponseItem)firstItem).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            firstOrder = parsed.intValue();
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = -1;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    String sortOrder = ((OfferInnerResponseItem)secondItem).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            secondOrder = parsed.intValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Same key, same -1 default and same argument order as case 26, so kinds 26 and 27
            // always produce the same result for the same pair.
            case 27: {
                int firstOrder = -1;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    String sortOrder = ((OfferInnerResponseItem)firstItem).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            firstOrder = parsed.intValue();
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = -1;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    String sortOrder = ((OfferInnerResponseItem)secondItem).sortOrder;
                    if( sortOrder != null) {
                        Integer parsed = IntParser.toIntOrNull(sortOrder);
                        if( parsed != null)
                            secondOrder = parsed.intValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Same key, same 0 default and same argument order as case 1, so kinds 1 and 28 always
            // produce the same result for the same pair.
            case 28: {
                int firstOrder = 0;
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)firstItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                firstOrder = parsed.intValue();
                        }
                    }
                }
                Integer firstValue = Integer.valueOf(firstOrder);

                int secondOrder = 0;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    AccountDetails attributes = ((OfferInnerResponseItem)secondItem).attributes;
                    if( attributes != null) {
                        String order = attributes.order;
                        if( order != null) {
                            Integer parsed = IntParser.toIntOrNull(order);
                            if( parsed != null)
                                secondOrder = parsed.intValue();
                        }
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Integer.valueOf(secondOrder));
            }

            // Reached for any kind below 0 or above 28. It uses the same price key, 0.0 default
            // and forward argument order as case 2. Example: kind 99 treats two Item elements
            // priced "5" and "2" as compareNullable(5.0, 2.0).
            default: {
                float firstPrice = 0.0F;
                // Because the default branch casts to Item, a comparator built with an unlisted
                // kind still needs Item elements. Otherwise the first compare throws
                // ClassCastException.
                Item firstItem = (Item)first;
                if( firstItem != null) {
                    String price = ((OfferInnerResponseItem)firstItem).price;
                    if( price != null) {
                        Float parsed = IntParser.toFloatOrNull(price);
                        if( parsed != null)
                            firstPrice = parsed.floatValue();
                    }
                }
                Float firstValue = Float.valueOf(firstPrice);

                float secondPrice = 0.0F;
                Item secondItem = (Item)second;
                if( secondItem != null) {
                    String price = ((OfferInnerResponseItem)secondItem).price;
                    if( price != null) {
                        Float parsed = IntParser.toFloatOrNull(price);
                        if( parsed != null)
                            secondPrice = parsed.floatValue();
                    }
                }
                return ScreenUtils.compareNullable(firstValue, Float.valueOf(secondPrice));
            }
        }
    }

}
