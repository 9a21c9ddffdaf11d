/*
 * Renders the "= " operator for a value that the base comparison handles. A null value is replaced
 * by one shared NullArgHolder, so the base class never receives null.
 */
package com.j256.ormlite.stmt.query;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.ArgumentHolder;
import com.j256.ormlite.stmt.NullArgHolder;

import java.sql.SQLException;

/**
 * "=" SQL clause.
 * 
 */
public class SetValue extends BaseComparison {

	private final static ArgumentHolder NULL_ARG_HOLDER = new NullArgHolder();

	public SetValue(String columnName, FieldType fieldType, Object value) throws SQLException {
		super(columnName, fieldType, (value == null ? NULL_ARG_HOLDER : value), false);
	}

	@Override
	public void appendOperation(StringBuilder sb) {
		sb.append("= ");
	}
}
