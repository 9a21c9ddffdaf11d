/*
 * Stores two WsRegion rows through a DatabaseHelper on the Robolectric application, one with a
 * name and one with name left null, then checks ORMLite's null tests and an update builder. Each
 * check looks at the prepared SQL text and also at the rows it really selects or changes.
 */
package com.alrevel.topdesconto.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrevel.topdesconto.objects.WsRegion;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The project's IsNull, IsNotNull, SetValue and SetExpression in ORMLite's builders. */
@RunWith(RobolectricTestRunner.class)
public class OrmClausesTest {

	@Test
	public void clausesProduceAndRunTheirSql() throws Exception {
		Dao<WsRegion, Integer> dao = new DatabaseHelper(RuntimeEnvironment.getApplication()).getDao(WsRegion.class);
		WsRegion named = new WsRegion();
		named.id = 1;
		named.name = "Sintra";
		named.districtId = 1;
		WsRegion unnamed = new WsRegion();
		unnamed.id = 2;
		unnamed.districtId = 1;
		dao.create(named);
		dao.create(unnamed);

		// The check uses endsWith because the prepared statement begins with the SELECT column
		// list, and only the WHERE clause is under test.
		assertTrue(dao.queryBuilder().where().isNull("name").prepare().getStatement().endsWith("WHERE `name` IS NULL "));
		assertEquals(2, dao.queryBuilder().where().isNull("name").queryForFirst().id);
		assertEquals(1, dao.queryBuilder().where().isNotNull("name").queryForFirst().id);

		UpdateBuilder<WsRegion, Integer> update = dao.updateBuilder();
		update.updateColumnValue("name", "Sem nome");
		// The expression is placed in the SQL as written, without quoting, so row 2's districtId
		// becomes 1 + 10 = 11.
		update.updateColumnExpression("districtId", "`districtId` + 10");
		update.where().isNull("name");
		assertEquals("UPDATE `wsregion` SET `name` = 'Sem nome' ,`districtId` = `districtId` + 10 WHERE `name` IS NULL ", update.prepare().getStatement());
		// Only row 2 has a null name, so one row is updated.
		assertEquals(1, update.update());
		WsRegion changed = dao.queryForId(2);
		assertEquals("Sem nome", changed.name);
		assertEquals(11, changed.districtId);
		// Row 1 has a name and falls outside the WHERE clause, so its districtId stays 1.
		assertEquals(1, dao.queryForId(1).districtId);
	}
}
