/*
 * Abstract BaseSerializer subtype that adds no members of its own.
 */
package app.serial;

import serialbase.BaseSerializer;

public abstract class ModelBase extends BaseSerializer {
}
