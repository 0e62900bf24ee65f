/*
 * Data access for the single booking-settings row: read it and overwrite it.
 */
package com.bralazo.dao;

import com.bralazo.Model.Config;

public interface ConfigDao {

	int update(Config config);

	Config queryConfig();
}
