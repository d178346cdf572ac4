/*
 * Declares QueryInterceptor as a class implementing SqlProgram, with no body.
 */
package tasks

import sqlite.SqlProgram

class QueryInterceptor : SqlProgram
