/*
 * Empty abstract base implementing SqlBinder, adding no members of its own.
 */
package app.db;

import sqlite.SqlBinder;

public abstract class BaseSqlBinder implements SqlBinder
{
}
