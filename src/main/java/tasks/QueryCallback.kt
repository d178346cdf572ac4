/*
 * Declares QueryCallback as a class implementing SqlStatement, with no body.
 */
package tasks

import sqlite.SqlStatement

class QueryCallback : SqlStatement
