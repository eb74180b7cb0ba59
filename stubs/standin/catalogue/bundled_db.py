#!/usr/bin/env python3
"""Writes src/main/assets/ituner.sqlite, the database the app copies on its first start: the
tables of DaoMaster (one per DAO, columns in Properties order) filled from catalogue.json, with the
settings DatabaseManager checks (database_version 1.48, a server timestamp) and user_version
1048000 (DaoMaster.SCHEMA_VERSION). Run from the project root."""
import json, os, sqlite3

T = {  # table: [(column, sql type, primary key)]
    "country": [("ID", "INTEGER", 1), ("NAME", "TEXT", 0), ("CODE", "TEXT", 0), ("FLAG_URL", "TEXT", 0), ("USE_STATES", "INTEGER", 0), ("SHOW_IN_LIST", "INTEGER", 0)],
    "state": [("ID", "INTEGER", 1), ("NAME", "TEXT", 0), ("COUNTRY", "INTEGER", 0)],
    "city": [("ID", "INTEGER", 1), ("NAME", "TEXT", 0), ("LATITUDE", "REAL", 0), ("LONGITUDE", "REAL", 0), ("STATE", "INTEGER", 0), ("COUNTRY", "INTEGER", 0)],
    "genre": [("ID", "INTEGER", 1), ("NAME", "TEXT", 0), ("SLUG", "TEXT", 0), ("DESCRIPTION", "TEXT", 0)],
    "stream": [("ID", "INTEGER", 1), ("URL", "TEXT", 0), ("RANK", "INTEGER", 0), ("QUALITY", "INTEGER", 0), ("RADIO", "INTEGER", 0), ("PARAMS_JSON", "TEXT", 0)],
    "radio": [("ID", "INTEGER", 1), ("ORD", "INTEGER", 0), ("NAME", "TEXT", 0), ("IMAGE_URL", "TEXT", 0), ("HIDDEN", "INTEGER", 0), ("HAS_METADATA", "INTEGER", 0), ("IGNORE_METADATA", "INTEGER", 0), ("GEOLOCATION_CODES", "TEXT", 0), ("REGIONAL_SLUG", "TEXT", 0), ("STATUS", "TEXT", 0), ("COUNTRY", "INTEGER", 0)],
    "radios_cities": [("RADIO", "INTEGER", 0), ("CITY", "INTEGER", 0), ("FREQUENCY", "TEXT", 0)],
    "radios_genres": [("RADIO", "INTEGER", 0), ("GENRE", "INTEGER", 0)],
    "radio_list": [("ID", "INTEGER", 1), ("NAME", "TEXT", 0), ("SORT_ORDER", "INTEGER", 0)],
    "radio_list_detail": [("RADIO", "INTEGER", 0), ("RADIO_LIST", "INTEGER", 0), ("RANK", "INTEGER", 0)],
    "podcasts": [("ID", "INTEGER", 1), ("NAME", "TEXT", 0), ("DESCRIPTION", "TEXT", 0), ("ARTIST", "TEXT", 0), ("ARTWORK_URL", "TEXT", 0)],
    "user_selected_entities": [("ID", "INTEGER", 0), ("TYPE", "INTEGER", 0), ("SUBTYPE", "INTEGER", 0), ("TIMESTAMP", "INTEGER", 0), ("N_ORD", "INTEGER", 0)],
    "settings": [("KEY", "TEXT", 1), ("VALUE", "TEXT", 0)],
    "operations": [("NAME", "TEXT", 0), ("STATUS", "INTEGER", 0), ("ATTEMPTS", "INTEGER", 0), ("TIMESTAMP", "INTEGER", 0)],
    "app_usage_events": [("ID", "INTEGER", 1), ("NAME", "TEXT", 0), ("VALUE", "TEXT", 0), ("IS_START", "INTEGER", 0)],
    "app_playback_events": [("ID", "INTEGER", 1), ("DURATION", "INTEGER", 0), ("SOURCE", "TEXT", 0), ("COUNTRY", "TEXT", 0), ("GENRE", "TEXT", 0), ("ONLINE", "INTEGER", 0), ("TIMESTAMP", "INTEGER", 0), ("STATION", "TEXT", 0), ("PLAYING", "INTEGER", 0), ("URL", "TEXT", 0), ("ALBUM", "TEXT", 0), ("ARTIST", "TEXT", 0), ("SONG_TITLE", "TEXT", 0)],
    "app_song_events": [("ID", "INTEGER", 1), ("TIMESTAMP", "INTEGER", 0), ("DURATION", "INTEGER", 0), ("TITLE", "TEXT", 0), ("ARTIST", "TEXT", 0), ("ALBUM", "TEXT", 0), ("FAVORITE", "INTEGER", 0), ("SKIPPED", "INTEGER", 0)],
    "app_podcast_events": [("ID", "INTEGER", 1), ("PODCAST", "INTEGER", 0), ("EPISODE", "INTEGER", 0), ("TIMESTAMP", "INTEGER", 0), ("URL", "TEXT", 0), ("TITLE", "TEXT", 0), ("COMPLETED", "INTEGER", 0)],
    "app_volume_change_events": [("ID", "INTEGER", 1), ("SOURCE", "TEXT", 0), ("FROM_VOLUME", "REAL", 0), ("TO_VOLUME", "REAL", 0)],
    "song_history": [("ID", "INTEGER", 1), ("RADIO_ID", "INTEGER", 0), ("SONG_ID", "INTEGER", 0), ("METADATA_TEXT", "TEXT", 0), ("PLAYED_FROM_START", "INTEGER", 0), ("STREAM_STARTED", "INTEGER", 0), ("START_DATE", "TEXT", 0), ("END_DATE", "TEXT", 0)],
}

here = os.path.dirname(os.path.abspath(__file__))
data = json.load(open(os.path.join(here, "catalogue.json")))
out = "src/main/assets/ituner.sqlite"
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
KEYS = {"user_selected_entities": ', UNIQUE ("ID", "TYPE", "SUBTYPE")'}  # one favourite/recent row an item
db = sqlite3.connect(out)
for table, cols in T.items():
    db.execute('CREATE TABLE "%s" (%s%s);' % (table, ",".join('"%s" %s%s' % (c, t, " PRIMARY KEY" if pk else "") for c, t, pk in cols), KEYS.get(table, "")))
ins = lambda table, row: db.execute('INSERT INTO "%s" (%s) VALUES (%s)' % (table, ",".join('"%s"' % c for c in row), ",".join("?" * len(row))), list(row.values()))
country_ids = {}
for i, c in enumerate(data["countries"], 1):
    country_ids[c["code"]] = i
    ins("country", {"ID": i, "NAME": c["name"], "CODE": c["code"], "USE_STATES": int(c.get("use_states", False)), "SHOW_IN_LIST": 1})
for r in data["regions"]:
    ins("state", {"ID": r["id"], "NAME": r["name"], "COUNTRY": country_ids[r["country_code"]]})
    ins("city", {"ID": r["id"], "NAME": r["name"], "LATITUDE": r["latitude"], "LONGITUDE": r["longitude"], "STATE": r["id"], "COUNTRY": country_ids[r["country_code"]]})  # one city a region
genres = {}
for s in data["stations"]:
    g = genres.setdefault(s["genre"], len(genres) + 1)
    ins("radio", {"ID": s["id"], "ORD": s["rank"], "NAME": s["name"], "IMAGE_URL": s["artwork_url"], "HIDDEN": 0, "HAS_METADATA": 0, "IGNORE_METADATA": 0,
                  "REGIONAL_SLUG": s["name"].lower().replace(" ", "-"), "STATUS": "AVAILABLE", "COUNTRY": country_ids[s["country_code"]]})
    ins("radios_genres", {"RADIO": s["id"], "GENRE": g})
    if s.get("region_id"):
        ins("radios_cities", {"RADIO": s["id"], "CITY": s["region_id"], "FREQUENCY": ""})
    for st in s["streams"]:
        ins("stream", {"ID": st["id"], "URL": "http://127.0.0.1:18080" + st["path"], "RANK": 1, "QUALITY": st["quality"], "RADIO": s["id"], "PARAMS_JSON": ""})
for name, g in genres.items():
    ins("genre", {"ID": g, "NAME": name, "SLUG": name.lower()})
ins("settings", {"KEY": "setting_key.database_version", "VALUE": "1.48"})
ins("settings", {"KEY": "setting_key.server_timestamp", "VALUE": "1765000000"})
db.execute("PRAGMA user_version = 1048000")
db.commit()
db.close()
