// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> values;

	public PluginDescriptionFile(Map<String, Object> values) {
		this.values = values;
	}

	public String getName() {
		return (String) values.get("name");
	}

	public String getVersion() {
		return (String) values.get("version");
	}

	public String getFullName() {
		return getName() + " v" + getVersion();
	}

	public List<String> getAuthors() {
		// Null without an authors key; Bukkit returns a list and also reads author.
		return (List<String>) values.get("authors");
	}
}
