/*
 * Renders the "= " operator followed by the given string, written into the SQL text as it is
 * rather than as a bound argument.
 */
package com.j256.ormlite.stmt.query;

import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.ArgumentHolder;

import java.sql.SQLException;

import java.util.List;


/**
 * "=" SQL clause.
 * 
 */
public class SetExpression extends BaseComparison {

	public SetExpression(String columnName, FieldType fieldType, String value) throws SQLException {
		super(columnName, fieldType, value, true);
	}

	@Override
	public void appendOperation(StringBuilder sb) {
		sb.append("= ");
	}

	@Override
	protected void appendArgOrValue(DatabaseType databaseType, FieldType fieldType, StringBuilder sb,
			List<ArgumentHolder> selectArgList, Object value) {
		// For example, the value "count + 1" yields "count + 1 ".
		sb.append(value).append(' ');
	}
}
