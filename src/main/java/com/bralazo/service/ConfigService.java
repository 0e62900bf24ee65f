/*
 * Service contract for reading and updating the booking settings.
 */
package com.bralazo.service;

import com.bralazo.Model.Config;

public interface ConfigService {

    int update(Config config);

    Config queryConfig();

}
