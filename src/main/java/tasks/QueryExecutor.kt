/*
 * Declares QueryExecutor as a class implementing SqlDatabase, with no body.
 */
package tasks

import sqlite.SqlDatabase

class QueryExecutor : SqlDatabase
