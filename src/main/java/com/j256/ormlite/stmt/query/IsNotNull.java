package com.j256.ormlite.stmt.query;

import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.ArgumentHolder;

import java.sql.SQLException;

import java.util.List;


/**
 * "IS NOT NULL" SQL clause.
 * 
 */
public class IsNotNull extends BaseComparison {

	public IsNotNull(String columnName, FieldType fieldType) throws SQLException {
		// Passes no value because IS NOT NULL has no operand, and appendValue below adds nothing
		// to the SQL or the argument list.
		super(columnName, fieldType, null, true);
	}

	@Override
	public void appendOperation(StringBuilder sb) {
		// The trailing space separates this operator from whatever clause is appended next.
		sb.append("IS NOT NULL ");
	}

	@Override
	public void appendValue(DatabaseType databaseType, StringBuilder sb, List<ArgumentHolder> argList) {
		// noop since there is no value with the IS NOT NULL
	}
}
